package pe.jaltavex.portales.features.payMethods.ui
