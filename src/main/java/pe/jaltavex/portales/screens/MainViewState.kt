/*
 * Holds one screen's state with a default for every field, so callers build it with named
 * arguments or copy and set only what they use. The payload fields data, dataItem and
 * vehiculeBasicData share the single type parameter T. The renamed setters on loading, success and
 * error are needed on the JVM. Without them, each would compile to the same setter name, such as
 * setLoading, as the setter generated for isLoading, isSuccess or isError.
 */
package pe.jaltavex.portales.screens

/**
 * The UI state every ViewModel publishes. The screens of several versions read it under different
 * names (isError / hasError / showError, message / errorMessage / messageError, ...), so it holds
 * all of them. data defaults to null; equals compares the lambdas by reference.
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
    var data: T? = null,
    var dataItem: T? = null,
    var vehiculeBasicData: T? = null,
    // loading and outcome flags
    @set:JvmName("setLoadingFlag") var loading: Boolean = false,
    var loaded: Boolean = false,
    var showLoading: Boolean = false,
    var hasLoading: Boolean = false,
    var onShowLoader: Boolean = false,
    var loadingSuccess: Boolean = false,
    @set:JvmName("setSuccessFlag") var success: Boolean = false,
    var onSuccess: Boolean = false,
    var showSuccess: Boolean = false,
    var hasData: Boolean = false,
    var isDataLogin: Boolean = false,
    var isEmpty: Boolean = false,
    var showContent: Boolean = false,
    var subscriptionActive: Boolean = false,
    var isRegisterWithGoogleSuccess: Boolean = false,
    // error flags
    var isError: Boolean = false,
    var hasError: Boolean = false,
    var showError: Boolean = false,
    var onError: Boolean = false,
    @set:JvmName("setErrorFlag") var error: Boolean = false,
    var tipError: Boolean = false,
    var isErrorExpand: Boolean = false,
    var errorDialog: Boolean = false,
    var showErrorDialog: Boolean = false,
    var showRetry: Boolean = false,
    var errorRetry: Boolean = false,
    var tryAgain: Boolean = false,
    // dialogs
    var show: Boolean = false,
    var showAlert: Boolean = false,
    var newShowDialog: Boolean = false,
    var onShowDialog: Boolean = false,
    var openDialog: Boolean = false,
    var showDialogWebView: Boolean = false,
    // texts
    var errorMessage: String = "",
    var messageError: String = "",
    var alertError: String = "",
    var textError: String = "",
    var textSuccess: String = "",
    var errorTitle: String = "",
    var failureMessage: String = "",
    var dialogMessage: String = "",
    var desc: String = "",
    var msg: String = "",
    var assignErrorMessage: String = "",
    // actions
    var action: () -> Unit = {},
    var onDismiss: () -> Unit = {},
    var onDismissDialog: () -> Unit = {},
    var dialogDismiss: () -> Unit = {},
    var callbackDialog: () -> Unit = {},
    var onClickDialog: () -> Unit = {},
    var onRetry: () -> Unit = {},
    var retryFunc: () -> Unit = {},
) {
    // Returns the same value as the isSuccess property. Without the JvmName, both this function
    // and the property getter would compile to a JVM method isSuccess() and clash. In Kotlin,
    // parentheses select this function.
    @JvmName("isSuccessState")
    fun isSuccess(): Boolean = isSuccess

    // Function form of isFailure, renamed on the JVM for the same signature clash.
    @JvmName("isFailureState")
    fun isFailure(): Boolean = isFailure

    // Function form of isLoading, seen from Java as isLoadingState.
    @JvmName("isLoadingState")
    fun isLoading(): Boolean = isLoading
}
