/*
 * Creates a fresh PaymentsFragment on each call and returns it as a plain Fragment.
 */
package com.selrinix.selrinix_pw_sdk.ui.embedded.container

import androidx.fragment.app.Fragment

internal object PaymentsObject {
    fun paymentsObject(): Fragment {
        return PaymentsFragment()
    }
}
