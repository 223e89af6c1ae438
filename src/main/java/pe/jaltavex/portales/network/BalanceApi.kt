/*
 * Declares one Retrofit GET that fetches a user's account movements, with the user id passed as
 * text in the path.
 */
package pe.jaltavex.portales.network

import javax.inject.Singleton

import pe.jaltavex.portales.features.movimientos.data.MovementResponse

import retrofit2.http.GET
import retrofit2.http.Path

@Singleton
interface BalanceApi {
    @GET("getMovimientos/{id}")
    suspend fun getMovementsByUser(@Path("id") idUser: String): MovementResponse
}
