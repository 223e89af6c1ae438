/*
 * Wraps the close callback as a no-argument action, so a button can close the dialog; invoking it
 * calls the callback with false.
 */
package pe.jaltavex.portales.features.enuna.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AddPlateDismiss extends Lambda implements Function0 {
    final Function1<Boolean, Unit> $onClosedDialog;

    AddPlateDismiss(Function1<? super Boolean, Unit> function1) {
        super(0);
        this.$onClosedDialog = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public Object invoke() {
        dismiss();
        return Unit.INSTANCE;
    }

    public final void dismiss() {
        // Always passes false and never true.
        this.$onClosedDialog.invoke(false);
    }
}
