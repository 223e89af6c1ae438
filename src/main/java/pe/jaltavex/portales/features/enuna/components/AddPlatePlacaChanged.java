/*
 * Edit callback for the plate input; it records one segment change and the input's validity report
 * into the shared list and state.
 */
package pe.jaltavex.portales.features.enuna.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AddPlatePlacaChanged extends Lambda implements Function3 {
    final MutableState<Boolean> $isValidPlaca$delegate;
    final SnapshotStateList<String> $placaData;

    AddPlatePlacaChanged(SnapshotStateList<String> snapshotStateList, MutableState<Boolean> mutableState) {
        super(3);
        this.$placaData = snapshotStateList;
        this.$isValidPlaca$delegate = mutableState;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxes index, text and validity from the untyped arguments before the typed body runs.
        invoke(((Number) obj).intValue(), (String) obj2, ((Boolean) obj3).booleanValue());
        return Unit.INSTANCE;
    }

    // Stores the edited plate segment and updates the validity state
    public final void invoke(int index, String placa, boolean isValid) {
        Intrinsics.checkNotNullParameter(placa, "placa");
        // The index must already exist in the list, because set replaces and never appends; for
        // example index 1 on a two-element list replaces the second segment.
        this.$placaData.set(index, placa);
        // Validity follows only the latest edit reported and overwrites the earlier flag.
        this.$isValidPlaca$delegate.setValue(isValid);
    }
}
