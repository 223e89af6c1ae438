package pe.jaltavex.portales.components

/**
 * A no-op callback. As an object it is one shared instance.
 */
internal object ShowConfirmDialogAction2 : () -> Unit {
    override fun invoke() {}
}
