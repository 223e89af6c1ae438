package pe.jaltavex.portales.data

/**
 * What a repository call gives back: Success with its data (and the server's description, if any),
 * or Error with the message to show (and, for lists, the data to fall back on).
 */
sealed class Resource<out T>(val data: T? = null, val message: String? = null) {
    class Success<out T>(data: T?, descripcion: String? = null) : Resource<T>(data, descripcion)
    class Error<out T>(message: String?, data: T? = null) : Resource<T>(data, message)

    fun isValid(): Boolean = this is Success
}
