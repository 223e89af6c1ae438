/*
 * Groups account entry operations over four repositories: email and Google login through
 * UserRepository, password recovery, sign-up and an app version check. Each method picks one
 * repository and returns its Flow. No method touches another's repository, so they share no state
 * here.
 */
package pe.jaltavex.portales.application.usescases

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.forgetPassword.data.ForgetRepository
import pe.jaltavex.portales.features.login.data.UserRepository
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.registerUser.data.SignUpRepository
import pe.jaltavex.portales.features.registerUser.model.ProfileNewUserModel
import pe.jaltavex.portales.features.splash.data.VersionRepository

class LoginUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val forgetRepository: ForgetRepository,
    private val signUpRepository: SignUpRepository,
    private val versionRepository: VersionRepository
) {

    fun login(email: String, password: String): Flow<Resource<UserModel>> {
        return userRepository.login(
            email,
            password
        )
    }

    /**
     * The arguments reach the repository in the same order, and all five are non-null Strings.
     */
    fun loginWithGoogle(
        email: String,
        googleId: String,
        paterno: String,
        nombre: String,
        deviceId: String
    ): Flow<Resource<UserModel>> {
        return userRepository.loginWithGoogle(
            email,
            googleId,
            paterno,
            nombre,
            deviceId
        )
    }

    /**
     * A null email is passed as an empty string rather than rejected here.
     */
    suspend fun forgetPassword(email: String?): Flow<Resource<String>> {
        return forgetRepository.forgetPassword(email.orEmpty())
    }

    /**
     * newUser must be non-null: the !! throws NullPointerException before the repository is
     * called.
     */
    suspend fun signUp(newUser: ProfileNewUserModel?): Flow<Resource<ProfileNewUserModel>> {
        return signUpRepository.signUp(newUser!!)
    }

    fun validateVersion(): Flow<Resource<Boolean>> =
        versionRepository.validateVersion()

}
