/*
 * Two numbered steps; fromInt(1) gives STEP_1, and any other number, such as 3, throws
 * NoSuchElementException.
 */
package pe.jaltavex.portales.features.ctrlpassSubscriptor.ui

enum class CtrlPassSubscriptorStep(val value: Int) {
    STEP_1(1), STEP_2(2);

    companion object {
        fun fromInt(value: Int) = CtrlPassSubscriptorStep.entries.first { it.value == value }
    }
}
