package pe.jaltavex.portales.components

/**
 * A no-op callback. As a private object it is one shared instance visible only in this file.
 */
private object ShowConfirmDialogAction2 : () -> Unit {
    override fun invoke() {}
}
