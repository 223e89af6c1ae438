/*
 * A text-change callback that ignores every string it receives.
 */
package pe.jaltavex.portales.features.profile.ui

private object ProfileScreenTextListener : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
