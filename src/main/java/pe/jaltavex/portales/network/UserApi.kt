/*
 * Retrofit endpoints for password login, Google login, password recovery and registration. Each
 * suspend method posts its request object as the converted body to a path under the base URL and
 * returns the decoded response. A non-2xx reply throws HttpException instead.
 */
package pe.jaltavex.portales.network

import javax.inject.Singleton
import pe.jaltavex.portales.features.forgetPassword.data.ForgetEntity
import pe.jaltavex.portales.features.forgetPassword.data.ForgetResponse
import pe.jaltavex.portales.features.login.data.LoginGoogleRequest
import pe.jaltavex.portales.features.login.data.LoginRequest
import pe.jaltavex.portales.features.login.data.LoginResponse
import pe.jaltavex.portales.features.registerUser.data.SignUpRaw
import pe.jaltavex.portales.features.registerUser.data.SignUpResponse
import retrofit2.http.Body
import retrofit2.http.POST

@Singleton
interface UserApi {
    @POST("public/getLogin")
    suspend fun login(
        @Body loginRaw: LoginRequest
    ): LoginResponse

    /**
     * Same path as login; only the request body type differs.
     */
    @POST("public/getLogin")
    suspend fun loginWithGoogle(
        @Body loginRaw: LoginGoogleRequest
    ): LoginResponse

    @POST("public/getOlvidoPassword")
    suspend fun forgetPassword(
        @Body forgetEntity: ForgetEntity
    ): ForgetResponse

    @POST("public/setRegistro")
    suspend fun signUp(
        @Body requestRaw: SignUpRaw
    ): SignUpResponse
}
