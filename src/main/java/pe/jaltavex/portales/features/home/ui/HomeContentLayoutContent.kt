/*
 * Composes one pass of the home screen inside a constraint layout and then publishes the
 * constraint set that pass built. Each call resets the shared ConstraintLayoutScope and creates 16
 * dp guidelines and refs. It collects the view model's state flows and always shows the terms
 * popup and the loading overlay. It then composes at most one tab, chosen by selectedItem, and
 * each tab is placed by a remembered constraint lambda. Afterwards a remembered SideEffect clones
 * the scope's constraints into a RawConstraintSet: the first pass stores that set in start and
 * end, and later passes push it through constraintChannel. contentTracker and compositionSource
 * are written near the top of every pass that is not skipped.
 */
package pe.jaltavex.portales.features.home.ui

import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.channels.Channel
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.features.home.components.TerminosPopup
import pe.jaltavex.portales.managers.SessionManager

/**
 * Content body for a ConstraintLayout. The states, channel, ref and scope are held across
 * invocations, and the scope is cleared and filled again on each call.
 */
internal class HomeContentLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val constraintScope: ConstraintLayoutScope,
    private val constraintChannel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val viewModel: HomeViewModel,
    private val selectedItem: Int,
    private val navController: NavController
) : (Composer, Int) -> Unit {
    /**
     * Runs one composition pass. The changed bits from the caller decide whether the whole body
     * can be skipped.
     */
    override fun invoke(composer: Composer, changed: Int) {
        sourceInformation(composer, "C381@17480L14,383@17562L681,383@17551L692:ConstraintLayout.kt#fysre8")
        // When the low two bits equal 0b0010 and the composer allows skipping, the inputs are
        // unchanged, so the body jumps past its group and keeps the previous output.
        if ((changed and 0b0011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Tracing markers are emitted only while a trace is recording, and the matching end is at
        // the bottom of the method.
        if (isTraceInProgress()) {
            traceEventStart(
                -74958949,
                changed,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
            )
        }
        // Written on every pass that is not skipped, so readers of contentTracker can see that the
        // content was composed again.
        contentTracker.value = Unit
        // Only a pass that finds the value still Unknown sets it. Any other value is left as it
        // is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the refs and helpers from the previous pass, so the guidelines and refs created
        // below start over instead of piling up.
        constraintScope.reset()
        val scope = constraintScope
        // Opens the group for the screen body. The endReplaceGroup after the when must close it,
        // or the remembered slots would fall out of step.
        composer.startReplaceGroup(-268486526)
        sourceInformation(composer, "C290@9934L7,297@10248L29,298@10331L29,299@10420L29,300@10513L29,301@10600L29,302@10671L29,304@10718L264,312@10993L416,323@11419L30:HomeScreen.kt#5dk3it")
        val localConfiguration = LocalConfiguration
        sourceInformationMarkerStart(composer, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
        // Reading the configuration through the composer subscribes this pass to it, so a
        // configuration change recomposes the body with a new screenWidthDp.
        val configuration: Configuration = composer.consume(localConfiguration)
        sourceInformationMarkerEnd(composer)
        val screenWidthDp = configuration.screenWidthDp
        // Both guidelines sit 16 dp in from their edge. The 16 dp link margins below add to that,
        // so tab content starts 32 dp from each side.
        val size = 16F
        val startGuideline = scope.createGuidelineFromStart(
            Dp(
                value = size
            )
        )
        val endGuideline = scope.createGuidelineFromEnd(
            Dp(
                value = size
            )
        )
        // Creates four refs. info, services and actions each belong to one tab below.
        val ref = scope.createRefs()
        ref.component1()
        val info = ref.component2()
        val services = ref.component3()
        val actions = ref.component4()
        // Each flow is collected with lifecycle awareness and read through a delegate, so a new
        // emission recomposes the body.
        val uiBalanceState by viewModel.uiBalanceState.collectAsStateWithLifecycle(
            composer,
            8,
            7
        )
        val uiPuntosState by viewModel.uiPuntosState.collectAsStateWithLifecycle(
            composer,
            8,
            7
        )
        val uiProductosState by viewModel.uiProductosState.collectAsStateWithLifecycle(
            composer,
            8,
            7
        )
        val uiPromocionesState by viewModel.uiPromocionesState.collectAsStateWithLifecycle(
            composer,
            8,
            7
        )
        val uiTerminosState by viewModel.uiTerminosState.collectAsStateWithLifecycle(
            composer,
            8,
            7
        )
        val uiState by viewModel.uiState.collectAsStateWithLifecycle(
            composer,
            8,
            7
        )
        // Keyed on Unit, the effect runs once when this body enters composition. If currentUser is
        // null at that moment, no Crashlytics user id is set, and the effect does not run again
        // later.
        LaunchedEffect(
            Unit,
            {
                viewModel.currentUser?.let { user ->
                    FirebaseCrashlytics.getInstance().setUserId(user.id.toString())
                }
            },
            composer,
            70
        )
        // Composed on every pass, whatever the tab. termsContent stays null until the terms state
        // carries data, and each change callback goes to the view model.
        TerminosPopup(
            termsContent = uiTerminosState.data?.flagTerminos,
            isCheckedTerms = viewModel.isCheckedTerms,
            onTermsCheckedChange = viewModel::onCheckedTerms,
            isCheckedPolicy = viewModel.isCheckedPolicy,
            onPolicyCheckedChange = viewModel::onCheckedPolicy,
            isPersonalData = viewModel.isPersonalData,
            onPersonalDataChange = viewModel::onPersonalData,
            isPopupDataValid = viewModel.isPopupDataValid,
            onSendClicked = viewModel::onSendTerminos,
            composer,
            0,
            0
        )
        // The loading overlay follows uiState.isLoading and is composed for every tab.
        ShowLoading(
            uiState.isLoading,
            composer,
            0
        )
        // Tabs 0, 1 and 2 each use their own group key, so switching tabs replaces the slots
        // instead of reusing them. Any other value composes no tab.
        when (selectedItem) {
            0 -> {
                composer.startReplaceGroup(-267039602)
                sourceInformation(composer, "330@11622L332,338@12099L405,346@12535L1607,328@11517L2643")
                composer.startReplaceGroup(822671404)
                sourceInformation(composer, "CC(remember):HomeScreen.kt#9igjgp")
                // Uses or rather than ||, so all three changed checks always run. Short-circuiting
                // would skip recording a value and shift the remembered slots.
                val anchorsChanged = composer.changed(startGuideline) or
                    composer.changed(screenWidthDp) or
                    composer.changed(endGuideline)
                var infoConstraints = composer.rememberedValue()
                // The lambda is rebuilt when a guideline or the width changed, or on the first
                // pass, when the slot still holds Composer.Empty.
                if (anchorsChanged || infoConstraints == Composer.Empty) {
                    // Example: with screenWidthDp 360, the start edge lands at 16+16 = 32 dp and
                    // the end at 360-32 = 328 dp, which gives a 296 dp width that atMost(360.dp)
                    // leaves as it is. Top and bottom are both linked, so the content is centred
                    // vertically.
                    val constraints: ConstrainScope.() -> Unit = {
                        this.top.linkTo(
                            anchor = parent.top,
                            margin = 16.dp
                        )
                        this.bottom.linkTo(
                            anchor = parent.bottom,
                            margin = 16.dp
                        )
                        this.centerHorizontallyTo(parent)
                        this.start.linkTo(
                            anchor = startGuideline,
                            margin = 16.dp
                        )
                        this.end.linkTo(
                            anchor = endGuideline,
                            margin = 16.dp
                        )
                        this.width = Dimension.fillToConstraints.atMost(screenWidthDp.dp)
                    }
                    infoConstraints = constraints
                    composer.updateRememberedValue(infoConstraints)
                }
                // rememberedValue is untyped, so the stored lambda has to be cast back before use.
                @Suppress("UNCHECKED_CAST")
                val infoBlock = infoConstraints as ConstrainScope.() -> Unit
                composer.endReplaceGroup()
                // InicioContent receives the modifier constrained to info, two slot lambdas for
                // the balance card and the products, and the session manager.
                // rememberComposableLambda keeps each slot instance stable across passes while
                // updating its body.
                InicioContent(
                    scope.constrainAs(
                        Modifier,
                        info,
                        infoBlock
                    ),
                    navController,
                    rememberComposableLambda(
                        680219620,
                        true,
                        { composer: Composer, changed: Int ->
                            if ((changed and 0xb) == 2 && composer.skipping) {
                                composer.skipToGroupEnd()
                                return@rememberComposableLambda
                            }
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    680219620,
                                    changed,
                                    -1,
                                    "pe.jaltavex.portales.features.home.ui.HomeContent.<anonymous>.<anonymous> (HomeScreen.kt:339)"
                                )
                            }
                            // balanceModel is null until the balance state has data, and taps go
                            // to viewModel.onBalanceClick.
                            BalanceCardWithData(
                                modifier = null,
                                balanceModel = uiBalanceState.data,
                                onClick = viewModel::onBalanceClick,
                                composer,
                                0,
                                0
                            )
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        },
                        composer,
                        54
                    ),
                    rememberComposableLambda(
                        509380163,
                        true,
                        { composer: Composer, changed: Int ->
                            if ((changed and 0xb) == 2 && composer.skipping) {
                                composer.skipToGroupEnd()
                                return@rememberComposableLambda
                            }
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    509380163,
                                    changed,
                                    -1,
                                    "pe.jaltavex.portales.features.home.ui.HomeContent.<anonymous>.<anonymous> (HomeScreen.kt:347)"
                                )
                            }
                            // A null product list becomes an empty one, so ProductosContent always
                            // receives a list.
                            ProductosContent(
                                modifier = null,
                                productos = uiProductosState.data.orEmpty(),
                                composer,
                                0,
                                0
                            )
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        },
                        composer,
                        54
                    ),
                    viewModel.sessionManager,
                    composer,
                    (SessionManager.`$stable` shl 12) or
                        0xdc0,
                    0
                )
                composer.endReplaceGroup()
            }

            1 -> {
                composer.startReplaceGroup(-264372796)
                sourceInformation(composer, "386@14374L332,393@14839L168,398@15038L1586,383@14212L2430")
                composer.startReplaceGroup(822759468)
                sourceInformation(composer, "CC(remember):HomeScreen.kt#9igjgp")
                // Same three keys as tab 0, so a new guideline or a new width rebuilds the
                // services constraints.
                val anchorsChanged = composer.changed(startGuideline) or
                    composer.changed(screenWidthDp) or
                    composer.changed(endGuideline)
                var servicesConstraints = composer.rememberedValue()
                // Unlike tab 0, only top, start and end are linked, so the content hangs from the
                // top instead of being centred vertically.
                if (anchorsChanged || servicesConstraints == Composer.Empty) {
                    val constraints: ConstrainScope.() -> Unit = {
                        this.top.linkTo(
                            anchor = parent.top,
                            margin = 16.dp
                        )
                        this.start.linkTo(
                            anchor = startGuideline,
                            margin = 16.dp
                        )
                        this.end.linkTo(
                            anchor = endGuideline,
                            margin = 16.dp
                        )
                        this.width = Dimension.fillToConstraints.atMost(screenWidthDp.dp)
                    }
                    servicesConstraints = constraints
                    composer.updateRememberedValue(servicesConstraints)
                }
                @Suppress("UNCHECKED_CAST")
                val servicesBlock = servicesConstraints as ConstrainScope.() -> Unit
                composer.endReplaceGroup()
                // ServicesContent gets the modifier constrained to services, the nav controller,
                // two slot lambdas and a flag. The flag is true only when the puntos state
                // succeeded with non-null data.
                ServicesContent(
                    scope.constrainAs(
                        Modifier,
                        services,
                        servicesBlock
                    ),
                    navController,
                    rememberComposableLambda(
                        1888462068,
                        true,
                        { composer: Composer, changed: Int ->
                            sourceInformation(composer, "C394@14865L120:HomeScreen.kt#5dk3it")
                            if ((changed and 0xb) == 2 && composer.skipping) {
                                composer.skipToGroupEnd()
                                return@rememberComposableLambda
                            }
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    1888462068,
                                    changed,
                                    -1,
                                    "pe.jaltavex.portales.features.home.ui.HomeContent.<anonymous>.<anonymous> (HomeScreen.kt:394)"
                                )
                            }
                            // totalKilometros is passed as null, and puntosModel stays null until
                            // the puntos state has data.
                            KilometrosAcumuladosCardWithData(
                                totalKilometros = null,
                                puntosModel = uiPuntosState.data,
                                composer,
                                0,
                                1
                            )
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        },
                        composer,
                        54
                    ),
                    rememberComposableLambda(
                        -609054765,
                        true,
                        { composer: Composer, changed: Int ->
                            sourceInformation(composer, "C410@15448L110:HomeScreen.kt#5dk3it")
                            if ((changed and 0xb) == 2 && composer.skipping) {
                                composer.skipToGroupEnd()
                                return@rememberComposableLambda
                            }
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    -609054765,
                                    changed,
                                    -1,
                                    "pe.jaltavex.portales.features.home.ui.HomeContent.<anonymous>.<anonymous> (HomeScreen.kt:410)"
                                )
                            }
                            // A null promotions list becomes an empty one.
                            PromocionesContent(
                                promociones = uiPromocionesState.data.orEmpty(),
                                composer,
                                0
                            )
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        },
                        composer,
                        54
                    ),
                    uiPuntosState.isSuccess &&
                        uiPuntosState.data != null,
                    composer,
                    3520,
                    0
                )
                composer.endReplaceGroup()
            }

            2 -> {
                composer.startReplaceGroup(-261972001)
                sourceInformation(composer, "437@16896L262,433@16693L483")
                composer.startReplaceGroup(822840102)
                sourceInformation(composer, "CC(remember):HomeScreen.kt#9igjgp")
                // This branch sets no width clamp, so screenWidthDp is not a key. Only the two
                // guidelines trigger a rebuild.
                val anchorsChanged = composer.changed(startGuideline) or
                    composer.changed(endGuideline)
                var actionsConstraints = composer.rememberedValue()
                if (anchorsChanged || actionsConstraints == Composer.Empty) {
                    // The width is left unset, so the layout's default wrap-content sizing
                    // applies. The content is centred horizontally between the guidelines and
                    // vertically between parent top and bottom.
                    val constraints: ConstrainScope.() -> Unit = {
                        this.top.linkTo(
                            anchor = parent.top,
                            margin = 16.dp
                        )
                        this.bottom.linkTo(
                            anchor = parent.bottom,
                            margin = 16.dp
                        )
                        this.centerHorizontallyTo(parent)
                        this.start.linkTo(
                            anchor = startGuideline,
                            margin = 16.dp
                        )
                        this.end.linkTo(
                            anchor = endGuideline,
                            margin = 16.dp
                        )
                    }
                    actionsConstraints = constraints
                    composer.updateRememberedValue(actionsConstraints)
                }
                @Suppress("UNCHECKED_CAST")
                val actionsBlock = actionsConstraints as ConstrainScope.() -> Unit
                composer.endReplaceGroup()
                // AccountContent receives the whole view model rather than single states, along
                // with the nav controller.
                AccountContent(
                    scope.constrainAs(
                        Modifier,
                        actions,
                        actionsBlock
                    ),
                    viewModel,
                    navController,
                    composer,
                    576,
                    0
                )
                composer.endReplaceGroup()
            }

            else -> {
                // An empty group with its own key keeps the group structure consistent when
                // selectedItem is outside 0..2.
                composer.startReplaceGroup(-261455200)
                composer.endReplaceGroup()
            }
        }
        // Closes the group opened before the configuration read.
        composer.endReplaceGroup()
        sourceInformationMarkerStart(composer, -1730039667, "CC(remember):ConstraintLayout.kt#9igjgp")
        // changedInstance compares by identity, so the effect lambda is rebuilt only when a
        // different scope or channel instance arrives. Writes to start or end do not rebuild it.
        val effectInvalid = composer.changedInstance(constraintScope) or
            composer.changedInstance(constraintChannel)
        var effect = composer.rememberedValue()
        // The lambda clones the scope's container, so each published set is a snapshot that the
        // next reset cannot alter.
        if (effectInvalid || effect == Composer.Empty) {
            // Seeds both states on the first pass, afterwards hands each rebuilt set to the layout
            val newEffect: () -> Unit = {
                val set = RawConstraintSet(constraintScope.containerObject.clone())
                if (start.value != null &&
                    end.value != null
                ) {
                    // trySend does not suspend, so it can run inside this plain callback, which is
                    // not a coroutine.
                    constraintChannel.trySend(element = set)
                } else {
                    // On the first pass, start takes the set and end is then read back from start,
                    // so both states refer to the same object.
                    start.value = set
                    end.value = start.value
                }
            }
            effect = newEffect
            composer.updateRememberedValue(effect)
        }
        @Suppress("UNCHECKED_CAST")
        val sideEffect = effect as () -> Unit
        sourceInformationMarkerEnd(composer)
        // SideEffect runs after each successful composition, so the set is published only after
        // the constraints of the composed tab are recorded.
        SideEffect(
            sideEffect,
            composer,
            0
        )
        // Ends the trace section started at the top of the method.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        return
    }
}
