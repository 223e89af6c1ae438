/*
 * Lets only one payment run at a time: tryAcquirePayLock returns true once, until releasePayLock
 * is called after the payment finishes.
 */
package pe.jaltavex.portales.features.shared.web20

class SelrinixSdkPaymentGuard {

    private val payLock = Any()

    @Volatile
    private var isPayInProgress: Boolean = false

    fun tryAcquirePayLock(): Boolean = synchronized(payLock) {
        if (isPayInProgress) {
            false
        } else {
            isPayInProgress = true
            true
        }
    }

    fun releasePayLock() = synchronized(payLock) {
        isPayInProgress = false
    }
}
