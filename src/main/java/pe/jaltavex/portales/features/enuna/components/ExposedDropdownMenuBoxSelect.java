/*
 * One shared instance of a single-argument String callback that only checks its argument is
 * non-null and otherwise does nothing.
 */
package pe.jaltavex.portales.features.enuna.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ExposedDropdownMenuBoxSelect extends Lambda implements Function1 {
    public static final ExposedDropdownMenuBoxSelect INSTANCE = new ExposedDropdownMenuBoxSelect();

    ExposedDropdownMenuBoxSelect() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        // A null argument fails here with the name "it"; any non-null string is accepted with no
        // effect.
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
