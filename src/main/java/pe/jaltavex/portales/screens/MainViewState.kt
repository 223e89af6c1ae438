package pe.jaltavex.portales.screens

/**
 * data has no default; equals compares the onAction lambda by reference.
 */
data class MainViewState<T>(
    var isLoading: Boolean = false,
    var isSuccess: Boolean = false,
    var isFailure: Boolean = false,
    var showDialog: Boolean = false,
    var isRotation: Boolean = false,
    var title: String = "",
    var message: String = "",
    var step: Int = 0,
    var onAction: () -> Unit = {},
    var data: T,
)
