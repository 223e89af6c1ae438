/*
 * Holds one new user's registration data: names, document, phone, email, password and a
 * personal-data flag.
 */
package pe.jaltavex.portales.features.registerUser.model

data class ProfileNewUserModel (
    val names: String,
    val lastName: String,
    val motherLastName: String,
    val documentNumber:String,
    val documentType: String,
    val phone: String,
    val email: String,
    val password: String,
    val isPersonalData: Boolean
)
