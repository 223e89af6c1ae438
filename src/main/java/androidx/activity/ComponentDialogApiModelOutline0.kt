/*
 * Wraps single Android platform calls in static methods: constructors, nullable casts, one
 * property read and one field write. Each method only forwards its arguments and returns the
 * result, with no shared state and no required call order; @JvmStatic lets Java callers invoke
 * them without the object instance.
 */
package androidx.activity

import android.graphics.RenderNode
import android.hardware.camera2.params.MultiResolutionStreamInfo
import android.view.WindowInsetsAnimationControlListener
import android.view.WindowManager
import android.view.inputmethod.EditorBoundsInfo
import android.view.inspector.InspectionCompanion
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

/** Static helpers that wrap individual platform API calls. */
object ComponentDialogApiModelOutline0 {
    /**
     * The name is passed through unchanged, including null.
     */
    @JvmStatic
    fun newRenderNode(str: String?): RenderNode {
        return RenderNode(str)
    }

    @JvmStatic
    fun newMultiResolutionStreamInfo(i: Int, i2: Int, str: String): MultiResolutionStreamInfo {
        return MultiResolutionStreamInfo(i, i2, str)
    }

    /**
     * A null argument yields null, but a non-null object that does not implement the listener
     * throws ClassCastException.
     */
    @JvmStatic
    fun toWindowInsetsAnimationControlListener(obj: Any?): WindowInsetsAnimationControlListener? {
        return obj as WindowInsetsAnimationControlListener?
    }

    @JvmStatic
    fun newEditorBoundsInfoBuilder(): EditorBoundsInfo.Builder {
        return EditorBoundsInfo.Builder()
    }

    @JvmStatic
    fun newUninitializedPropertyMapException(): InspectionCompanion.UninitializedPropertyMapException {
        return InspectionCompanion.UninitializedPropertyMapException()
    }

    /**
     * Same cast rule: null passes, any other non-implementing type throws ClassCastException.
     */
    @JvmStatic
    fun toOnBackInvokedCallback(obj: Any?): OnBackInvokedCallback? {
        return obj as OnBackInvokedCallback?
    }

    @JvmStatic
    fun getOnBackInvokedDispatcher(componentDialog: ComponentDialog): OnBackInvokedDispatcher {
        return componentDialog.onBackInvokedDispatcher
    }

    @JvmStatic
    fun noOp() {
    }

    /**
     * Writes into the caller's params object in place, storing any Int unvalidated.
     */
    @JvmStatic
    fun setLayoutInDisplayCutoutMode(layoutParams: WindowManager.LayoutParams, layoutInDisplayCutoutMode: Int) {
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
    }
}
