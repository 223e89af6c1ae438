/*
 * Wraps the plate segments list and the accept callback as a no-argument action, so a button can
 * report the whole plate as one string. The untyped invoke calls accept, which reads the list when
 * it runs, so it sees the latest edits.
 */
package pe.jaltavex.portales.features.enuna.components;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AddPlateConfirm extends Lambda implements Function0 {
    final Function1<String, Unit> $onAcceptedClick;
    final SnapshotStateList<String> $placaData;

    AddPlateConfirm(SnapshotStateList<String> snapshotStateList, Function1<? super String, Unit> function1) {
        super(0);
        this.$placaData = snapshotStateList;
        this.$onAcceptedClick = (Function1<String, Unit>) function1;
    }

    @Override
    public Object invoke() {
        accept();
        return Unit.INSTANCE;
    }

    // Joins the plate segments into one plate and passes it on
    public final void accept() {
        Function1<String, Unit> function1 = this.$onAcceptedClick;
        // Joins with no separator, prefix or suffix, and limit -1 means no truncation, so "..."
        // never appears; for example ["ABC", "123"] gives "ABC123", and an empty list gives an
        // empty string.
        String placa = CollectionsKt.joinToString(this.$placaData, "", "", "", -1, "...", null);
        function1.invoke(placa);
    }
}
