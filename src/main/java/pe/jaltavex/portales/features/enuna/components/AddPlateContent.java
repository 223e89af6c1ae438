/*
 * Lays out the add-plate card body: a padded column holding a title, a centered row with the plate
 * text input, and a centered column with an accept button and a flat dismiss button. The segments
 * list and the validity state are shared: AddPlatePlacaChanged writes both on each edit, the
 * accept button reads the validity, and AddPlateConfirm joins the segments when accepted.
 * AddPlateDismiss reports false to the close callback. Each callback object is remembered across
 * recompositions and rebuilt only when its keys change. Every layout node is opened, filled and
 * closed on the one composer in strict nesting order.
 */
package pe.jaltavex.portales.features.enuna.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pe.jaltavex.portales.R;
import pe.jaltavex.portales.components.ApparkaComponentsKt;

/**
 * Content lambda of arity three, called with the column scope, the composer and the changed-flags
 * integer.
 */
final class AddPlateContent extends Lambda implements Function3 {
    /**
     * Attached to the plate input through a focus-requester modifier, so whoever holds this
     * requester can move keyboard focus into the input.
     */
    final FocusRequester $focusRequester;
    /**
     * Validity flag that AddPlatePlacaChanged overwrites on every edit and that this body passes
     * to the accept button.
     */
    final MutableState<Boolean> $isValidPlaca$delegate;
    /**
     * Called with false when the flat dismiss button is pressed, through AddPlateDismiss.
     */
    final Function1<Boolean, Unit> $onClosedDialog;
    /**
     * Called with the concatenated plate when the accept button is pressed, through
     * AddPlateConfirm.
     */
    final Function1<String, Unit> $onAcceptedClick;
    /**
     * Plate segments, one string per index; the input reports edits by index, and accepting
     * concatenates them in list order.
     */
    final SnapshotStateList<String> $placaData;

    AddPlateContent(FocusRequester focusRequester, SnapshotStateList<String> snapshotStateList, MutableState<Boolean> mutableState, Function1<? super String, Unit> function1, Function1<? super Boolean, Unit> function12) {
        // Arity 3 matches the scope, composer and flags unpacked in the untyped invoke.
        super(3);
        this.$focusRequester = focusRequester;
        this.$placaData = snapshotStateList;
        this.$isValidPlaca$delegate = mutableState;
        this.$onAcceptedClick = (Function1<String, Unit>) function1;
        this.$onClosedDialog = (Function1<Boolean, Unit>) function12;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Untyped entry point: the flags arrive boxed as a Number and are unboxed to an int before
        // the typed body runs.
        invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ColumnScope cardScope, Composer composer, int i) {
        // A null receiver scope fails here, before any composition work begins.
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        ComposerKt.sourceInformation(composer, "C92@3808L2242:EnUnaComponentes.kt#uqquvh");
        // Skip path: for i = 16, 16 & 81 = 16, so if the composer is also skipping, the whole body
        // is jumped over and the previous output is kept; for i = 17, 17 & 81 = 17, so the body
        // runs.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing runs only while a composition trace is recording; this start pairs with the end
        // at the bottom, and the skip path returns before it, so no start is left unpaired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-673484657, i, -1, "pe.jaltavex.portales.features.enuna.components.AddPlate.<anonymous>.<anonymous> (EnUnaComponentes.kt:92)");
        }
        // Outer padding puts the content 16 dp in from the start and end edges and 24 dp in from
        // the top and bottom.
        float horizontalPadding = 16;
        float verticalPadding = 24;
        Modifier modifierPadding = PaddingKt.padding_qDBjuR0((Modifier) Modifier.Companion, Dp.constructor_impl(horizontalPadding), Dp.constructor_impl(verticalPadding), Dp.constructor_impl(horizontalPadding), Dp.constructor_impl(verticalPadding));
        SnapshotStateList<String> snapshotStateList = this.$placaData;
        MutableState<Boolean> mutableState = this.$isValidPlaca$delegate;
        Function1<String, Unit> function1 = this.$onAcceptedClick;
        Function1<Boolean, Unit> function12 = this.$onClosedDialog;
        Arrangement arrangement = Arrangement.INSTANCE;
        Alignment.Companion companion = Alignment.Companion;
        // Outer column stacks its children from the top and aligns them to the start edge.
        ComposerKt.sourceInformationMarkerStart(composer, -483455358, "CC(Column)P(2,3,1)86@4330L61,87@4396L133:Column.kt#2w3rfo");
        MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), companion.getStart(), composer, 0);
        ComposerKt.sourceInformationMarkerStart(composer, -1323940314, "CC(Layout)P(!1,2)79@3208L23,82@3359L411:Layout.kt#80mrfh");
        // The key hash, composition locals and materialized modifier are read before the node is
        // opened, then written into it once the node exists.
        int iGetCurrentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, modifierPadding);
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = companion2.getConstructor();
        ComposerKt.sourceInformationMarkerStart(composer, -692256719, "CC(ReusableComposeNode)P(1,2)376@14062L9:Composables.kt#9igjgp");
        // The composer's applier must be an Applier; if it is not, invalidApplier fails
        // composition before a node is touched.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition a new layout node is created from the constructor; on recomposition
        // the node already at this position is reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer columnComposer = Updater.constructor_impl(composer);
        // Updater set writes the measure policy and locals to the node only on insertion or when
        // the value differs from the one last stored.
        Updater.set_impl_2(columnComposer, measurePolicyColumnMeasurePolicy, companion2.getSetMeasurePolicy());
        Updater.set_impl_2(columnComposer, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
        Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = companion2.getSetCompositeKeyHash();
        // The key hash gets the same compare-and-apply inline: it is written on insertion or when
        // the remembered hash differs, and skipped otherwise.
        if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), Integer.valueOf(iGetCurrentCompositeKeyHash))) {
            columnComposer.updateRememberedValue(Integer.valueOf(iGetCurrentCompositeKeyHash));
            columnComposer.apply(Integer.valueOf(iGetCurrentCompositeKeyHash), setCompositeKeyHash);
        }
        Updater.set_impl_2(columnComposer, modifierMaterializeModifier, companion2.getSetModifier());
        ComposerKt.sourceInformationMarkerStart(composer, -384784025, "C88@4444L9:Column.kt#2w3rfo");
        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
        // Column content, top to bottom: title, 24 dp spacer, plate row, 20 dp of spacers, then
        // the button column.
        ComposerKt.sourceInformationMarkerStart(composer, -60584679, "C96@3986L59,97@4066L41,99@4129L819,118@4970L41,120@5033L40,122@5095L936:EnUnaComponentes.kt#uqquvh");
        // Title text comes from the myvehicles_label09 string resource.
        ApparkaComponentsKt.ScreenTitle3_FNF3uiM(null, R.string.myvehicles_label09, 0L, composer, 0, 5);
        SpacerKt.Spacer(SizeKt.height_3ABfNKs((Modifier) Modifier.Companion, Dp.constructor_impl(24)), composer, 6);
        // The row fills the card width with zero horizontal padding; only the horizontal argument
        // is given, so the vertical padding keeps its default.
        Modifier modifierPadding2 = PaddingKt.padding_VpY3zN4$default(SizeKt.fillMaxWidth$default((Modifier) Modifier.Companion, 0.0f, 1, null), Dp.constructor_impl(0), 0.0f, 2, null);
        // The row centers its child both ways, so an input narrower than the card sits in the
        // middle of the full-width row.
        Arrangement.Horizontal horizontalCenter = arrangement.getCenter();
        Alignment.Vertical vertical = companion.getCenterVertically();
        ComposerKt.sourceInformationMarkerStart(composer, 693286680, "CC(Row)P(2,1,3)99@5018L58,100@5081L130:Row.kt#2w3rfo");
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalCenter, vertical, composer, 54);
        ComposerKt.sourceInformationMarkerStart(composer, -1323940314, "CC(Layout)P(!1,2)79@3208L23,82@3359L411:Layout.kt#80mrfh");
        // Same open-set-close node sequence as the outer column, here for the row with its
        // centered measure policy.
        int iGetCurrentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
        Modifier modifierMaterializeModifier2 = ComposedModifierKt.materializeModifier(composer, modifierPadding2);
        Function0<ComposeUiNode> constructor2 = companion2.getConstructor();
        ComposerKt.sourceInformationMarkerStart(composer, -692256719, "CC(ReusableComposeNode)P(1,2)376@14062L9:Composables.kt#9igjgp");
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor2);
        } else {
            composer.useNode();
        }
        Composer rowComposer = Updater.constructor_impl(composer);
        Updater.set_impl_2(rowComposer, rowMeasurePolicy, companion2.getSetMeasurePolicy());
        Updater.set_impl_2(rowComposer, currentCompositionLocalMap2, companion2.getSetResolvedCompositionLocals());
        Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash2 = companion2.getSetCompositeKeyHash();
        if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), Integer.valueOf(iGetCurrentCompositeKeyHash2))) {
            rowComposer.updateRememberedValue(Integer.valueOf(iGetCurrentCompositeKeyHash2));
            rowComposer.apply(Integer.valueOf(iGetCurrentCompositeKeyHash2), setCompositeKeyHash2);
        }
        Updater.set_impl_2(rowComposer, modifierMaterializeModifier2, companion2.getSetModifier());
        ComposerKt.sourceInformationMarkerStart(composer, -407840262, "C101@5126L9:Row.kt#2w3rfo");
        RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
        ComposerKt.sourceInformationMarkerStart(composer, 1323309676, "C108@4573L190,106@4466L459:EnUnaComponentes.kt#uqquvh");
        Modifier modifierFocusRequester = FocusRequesterModifierKt.focusRequester((Modifier) Modifier.Companion, this.$focusRequester);
        // The keyboard action for the plate input is set to Done.
        int imeActionDone = ImeAction.Companion.getDone_eUduSuo();
        List<String> placaList = snapshotStateList;
        // The edit callback is remembered with the segments list as its only key, so one
        // AddPlatePlacaChanged instance is reused across passes and rebuilt only on first
        // composition (empty slot) or when changed() reports the list as changed.
        composer.startReplaceGroup(-1896972086);
        ComposerKt.sourceInformation(composer, "CC(remember):EnUnaComponentes.kt#9igjgp");
        boolean zChanged = composer.changed(snapshotStateList);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new AddPlatePlacaChanged(snapshotStateList, mutableState);
            composer.updateRememberedValue(objRememberedValue);
        }
        Function3 function3 = (Function3) objRememberedValue;
        composer.endReplaceGroup();
        // The input gets the live list to render and the callback through which it reports each
        // edit as index, text and validity.
        ApparkaComponentsKt.ApparkaPlacaText_rvJmuoc(modifierFocusRequester, placaList, function3, imeActionDone, composer, 3072, 0);
        // Closes, innermost first, the row content markers, the row node, and then its
        // reusable-node, layout and row markers; each start above needs its end in this order.
        ComposerKt.sourceInformationMarkerEnd(composer);
        ComposerKt.sourceInformationMarkerEnd(composer);
        composer.endNode();
        ComposerKt.sourceInformationMarkerEnd(composer);
        ComposerKt.sourceInformationMarkerEnd(composer);
        ComposerKt.sourceInformationMarkerEnd(composer);
        // Spacers of 12 dp and 8 dp put 20 dp between the input row and the buttons.
        SpacerKt.Spacer(SizeKt.height_3ABfNKs((Modifier) Modifier.Companion, Dp.constructor_impl(12)), composer, 6);
        SpacerKt.Spacer(SizeKt.height_3ABfNKs((Modifier) Modifier.Companion, Dp.constructor_impl(8)), composer, 6);
        Modifier modifierFillMaxWidth$default = SizeKt.fillMaxWidth$default((Modifier) Modifier.Companion, 0.0f, 1, null);
        Alignment.Horizontal horizontalCenterHorizontally = companion.getCenterHorizontally();
        ComposerKt.sourceInformationMarkerStart(composer, -483455358, "CC(Column)P(2,3,1)86@4330L61,87@4396L133:Column.kt#2w3rfo");
        // The button column fills the width and centers each button horizontally.
        MeasurePolicy measurePolicyColumnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(arrangement.getTop(), horizontalCenterHorizontally, composer, 48);
        ComposerKt.sourceInformationMarkerStart(composer, -1323940314, "CC(Layout)P(!1,2)79@3208L23,82@3359L411:Layout.kt#80mrfh");
        int iGetCurrentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
        Modifier modifierMaterializeModifier3 = ComposedModifierKt.materializeModifier(composer, modifierFillMaxWidth$default);
        Function0<ComposeUiNode> constructor3 = companion2.getConstructor();
        ComposerKt.sourceInformationMarkerStart(composer, -692256719, "CC(ReusableComposeNode)P(1,2)376@14062L9:Composables.kt#9igjgp");
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor3);
        } else {
            composer.useNode();
        }
        Composer buttonsComposer = Updater.constructor_impl(composer);
        Updater.set_impl_2(buttonsComposer, measurePolicyColumnMeasurePolicy2, companion2.getSetMeasurePolicy());
        Updater.set_impl_2(buttonsComposer, currentCompositionLocalMap3, companion2.getSetResolvedCompositionLocals());
        Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash3 = companion2.getSetCompositeKeyHash();
        if (buttonsComposer.getInserting() || !Intrinsics.areEqual(buttonsComposer.rememberedValue(), Integer.valueOf(iGetCurrentCompositeKeyHash3))) {
            buttonsComposer.updateRememberedValue(Integer.valueOf(iGetCurrentCompositeKeyHash3));
            buttonsComposer.apply(Integer.valueOf(iGetCurrentCompositeKeyHash3), setCompositeKeyHash3);
        }
        Updater.set_impl_2(buttonsComposer, modifierMaterializeModifier3, companion2.getSetModifier());
        ComposerKt.sourceInformationMarkerStart(composer, -384784025, "C88@4444L9:Column.kt#2w3rfo");
        ColumnScopeInstance columnScopeInstance2 = ColumnScopeInstance.INSTANCE;
        ComposerKt.sourceInformationMarkerStart(composer, 1324132199, "C127@5308L48,129@5448L169,127@5287L331,136@5643L40,139@5783L48,141@5920L86,138@5709L298:EnUnaComponentes.kt#uqquvh");
        // The accept label comes from the myvehicles_label10 string resource.
        String strStringResource = StringResources_androidKt.stringResource(R.string.myvehicles_label10, composer, 0);
        // The value passed to the accept button is read through AddPlate$lambda$3 from the
        // validity state that AddPlatePlacaChanged last set; an edit reported with isValid false
        // gives false here.
        boolean isPlacaValid = EnUnaComponentesKt.AddPlate$lambda$3(mutableState);
        composer.startReplaceGroup(-1896944107);
        ComposerKt.sourceInformation(composer, "CC(remember):EnUnaComponentes.kt#9igjgp");
        // A non-short-circuit | makes changed() run for both keys on every pass; with ||, a true
        // first result would skip the second call and leave the composer's stored keys out of
        // step.
        boolean zChanged1 = composer.changed(snapshotStateList) | composer.changed(function1);
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChanged1 || objRememberedValue2 == Composer.Companion.getEmpty()) {
            // Rebuilt when either the list or the accept callback changes, so accepting joins the
            // current list and calls the current callback.
            objRememberedValue2 = new AddPlateConfirm(snapshotStateList, function1);
            composer.updateRememberedValue(objRememberedValue2);
        }
        Function0 function0 = (Function0) objRememberedValue2;
        composer.endReplaceGroup();
        ApparkaComponentsKt.ApparkaButton_yvPx0uQ(null, strStringResource, function0, isPlacaValid, 0L, 0L, 0, 0L, composer, 0, 241);
        // An 8 dp gap separates the accept button from the dismiss button.
        SpacerKt.Spacer(SizeKt.height_3ABfNKs((Modifier) Modifier.Companion, Dp.constructor_impl(8)), composer, 6);
        // The dismiss label comes from the myvehicles_label11 string resource.
        String strStringResource2 = StringResources_androidKt.stringResource(R.string.myvehicles_label11, composer, 0);
        composer.startReplaceGroup(-1896929086);
        ComposerKt.sourceInformation(composer, "CC(remember):EnUnaComponentes.kt#9igjgp");
        Function1<Boolean, Unit> function13 = function12;
        // The dismiss action has the close callback as its only key and is rebuilt only when that
        // callback changes or the slot is empty.
        boolean zChanged2 = composer.changed(function13);
        Object objRememberedValue3 = composer.rememberedValue();
        if (zChanged2 || objRememberedValue3 == Composer.Companion.getEmpty()) {
            objRememberedValue3 = new AddPlateDismiss(function13);
            composer.updateRememberedValue(objRememberedValue3);
        }
        Function0 function02 = (Function0) objRememberedValue3;
        composer.endReplaceGroup();
        // Flat dismiss button; pressing it runs AddPlateDismiss, which calls the close callback
        // with false.
        ApparkaComponentsKt.ApparkaButtonFlat((Modifier) Modifier.Companion, strStringResource2, function02, false, composer, 6, 8);
        // Closes the button column: its content markers, its node, and then its reusable-node,
        // layout and column markers.
        ComposerKt.sourceInformationMarkerEnd(composer);
        ComposerKt.sourceInformationMarkerEnd(composer);
        composer.endNode();
        ComposerKt.sourceInformationMarkerEnd(composer);
        ComposerKt.sourceInformationMarkerEnd(composer);
        ComposerKt.sourceInformationMarkerEnd(composer);
        // Closes the outer column's content markers, then its node, then its reusable-node, layout
        // and column markers, which match the first starts of this method.
        ComposerKt.sourceInformationMarkerEnd(composer);
        ComposerKt.sourceInformationMarkerEnd(composer);
        composer.endNode();
        ComposerKt.sourceInformationMarkerEnd(composer);
        ComposerKt.sourceInformationMarkerEnd(composer);
        ComposerKt.sourceInformationMarkerEnd(composer);
        // Ends the trace event opened at the top, only while tracing is recording.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
