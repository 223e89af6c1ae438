/*
 * Maps the integer step in screen state to a named step; fromInt throws NoSuchElementException for
 * an unknown value.
 */
package pe.jaltavex.portales.features.ctrlpass.ui

enum class CtrlPassStep(val value:Int){
    CTRLPASS_SCANNER(0),
    CTRLPASS_QR_SCANNED(1);
    companion object {
        fun fromInt(value:Int):CtrlPassStep = values().first {it.value == value}
    }
}
