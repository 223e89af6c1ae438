package com.selrinix.selrinix_pw_sdk.ui.fullscreend

/** What a payment fragment holds of its hosting container; `YapeFragment` keeps one, calling nothing on it yet. */
interface ContainerInterface
