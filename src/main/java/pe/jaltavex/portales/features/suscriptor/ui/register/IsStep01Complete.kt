/*
 * Returns true when at least one of the five step-one error flags is set.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

internal fun isStep01Complete(
    idIsError: Boolean,
    emailIsError: Boolean,
    nameIsError: Boolean,
    lastNameIsError: Boolean,
    rateTypeIdError: Boolean
): Boolean = idIsError || emailIsError || nameIsError || lastNameIsError || rateTypeIdError
