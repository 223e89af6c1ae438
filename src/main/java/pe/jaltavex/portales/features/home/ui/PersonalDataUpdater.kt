/*
 * Forwards a personal-data checkbox's new value to HomeViewModel.updatePersonalData.
 */
package pe.jaltavex.portales.features.home.ui

internal class PersonalDataUpdater(private val viewModel: HomeViewModel) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        viewModel.updatePersonalData(checked)
    }
}
