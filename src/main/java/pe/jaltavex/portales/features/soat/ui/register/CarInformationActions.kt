package pe.jaltavex.portales.features.soat.ui.register

/** "Confirmar" on the vehicle found by the quote: closes the popup and goes on to the holder's data. */
fun SoatNewViewModel.confirmarClickOf() {
    hidePopupInformation()
    gotoTitular()
}

/** "Corregir datos": closes the popup and opens the vehicle form with the quote's vehicle. */
fun SoatNewViewModel.corregirClickOf() {
    hidePopupInformation()
    gotoVehicule()
}
