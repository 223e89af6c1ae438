/*
 * Buy-flow steps with integer codes 0, 1 and 3; fromInt finds the step for a code and throws
 * NoSuchElementException for any other code, such as 2.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

enum class SubscriptorBuyStep(val value: Int) {
    SUBSCRIPTOR_REGISTER_SEARCH(0),
    SUBSCRIPTOR_REGISTER_DATAFORM(1),
    SUBSCRIPTOR_REGISTER_END(3);

    companion object {
        fun fromInt(value: Int) = SubscriptorBuyStep.values().first { it.value == value }
    }
}
