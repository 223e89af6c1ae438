package pe.jaltavex.portales.components

// Default action that intentionally does nothing.
internal class ConfirmDialog01NoOpSecond() : Function0<Unit> {
    /**
     * Empty on purpose, so calling this default never has any effect.
     */
    override fun invoke() {
    }
}
