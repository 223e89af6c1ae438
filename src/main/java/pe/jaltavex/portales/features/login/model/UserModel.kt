/*
 * Holds a user's account, profile and flag fields as a data class whose only mutable field is
 * refreshBalance, which defaults to true, and derives a first name from fullName or name.
 */
package pe.jaltavex.portales.features.login.model

data class UserModel(
    val id: Int,
    val fullName: String,
    val token: String,
    val documentType: String,
    val documentNumber: String,
    val email: String,
    val correoNotifica: String,
    val password: String,
    val flagNotificaciones: String?,
    val flagPortalesPass: String?,
    val googleId:String?,
    val appleId:String?,
    val phone:String,
    val portalespassId:String,
    val activacion:String,
    val razonSocial: String?,
    val ruc: String?,
    val name: String?,
    val lastName: String?,
    val lastNameMother: String?,
    val flagUpdate: Int,
    val flagUpdateTarjeta: Int,
    val huaweiId:String?,
    val so:String?,
    var refreshBalance:Boolean = true
){
    /**
     * Prefers fullName over name; e.g. fullName "  Ana  Ruiz" splits into "", "", "Ana", "",
     * "Ruiz", and the blank filter leaves "Ana".
     */
    fun firstName(): String {
        if (fullName.isNotEmpty()) {
            val firstName = fullName.split(" ").filter { it.isNotBlank() }
            if (firstName.isNotEmpty())
                return firstName[0]
        }
        if(!name.isNullOrEmpty()) {
            val firstName = name.split(" ").filter { it.isNotBlank() }
            if (firstName.isNotEmpty())
                return firstName[0]
            // Reached only when name is all spaces, so that blank name is returned as is.
            return name
        }
        return ""
    }
}
