/*
 * Shows the wallet screen in Jetpack Compose: the user's ID line, a balance card with a recharge
 * button, a fixed-height list of recent movements, and two help links. WalletScreen composes a
 * logout receiver and then the scaffold. The scaffold observes two state flows from a
 * Hilt-provided WalletViewModel and shows a spinner until uiState stops loading. After that it
 * hands off to WalletScreenScaffoldContent. WalletContent stacks SaldoContent, one
 * ApparkaMovementItem per movement detail, and InformationSection. All navigation uses string
 * routes on the single NavController passed down from WalletScreen.
 */
package pe.jaltavex.portales.features.wallet.ui.information

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import java.time.LocalDateTime
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.domain.MenuItemModel
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaMenuItem03
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.LogoutReceiver
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.components.getApparkaLabel03Style400
import pe.jaltavex.portales.components.getApparkaLabel03Style700
import pe.jaltavex.portales.components.getApparkaLabel04Style500
import pe.jaltavex.portales.components.getNonScaledSp
import pe.jaltavex.portales.features.movimientos.model.BalanceDetailsModel
import pe.jaltavex.portales.features.movimientos.model.BalanceModel
import pe.jaltavex.portales.features.wallet.model.WalletBalanceModel
import pe.jaltavex.portales.ui.theme.apparka_color18
import pe.jaltavex.portales.ui.theme.apparka_color2
import pe.jaltavex.portales.ui.theme.apparka_color8
import pe.jaltavex.portales.ui.theme.defaultFontFamily
import pe.jaltavex.portales.util.Constants

/**
 * Entry point. It composes LogoutReceiver with the current Android context and the same
 * NavController before the scaffold, so both share that controller.
 */
@Composable
fun WalletScreen(
  navController: NavController,
  viewModel: WalletViewModel = hiltViewModel()
) {
  val context = LocalContext.current
  LogoutReceiver(context, navController)
  WalletScreenScaffold(navController, viewModel)
}

/**
 * The hiltViewModel() default applies only when no view model is passed. WalletScreen always
 * passes its own, so both functions use the same instance.
 */
@Composable
private fun WalletScreenScaffold(
  navController: NavController,
  viewModel: WalletViewModel = hiltViewModel()
) {
  // Both flows are collected as lifecycle-aware State holders. Their .value is read inside
  // Surface, so a new emission recomposes that block.
  val uiState = viewModel.uiState.collectAsStateWithLifecycle()
  val uiMovState = viewModel.uiMovState.collectAsStateWithLifecycle()

  // Back picks its target from the previous back-stack route and returns to its entry. Any other
  // route, or no previous entry, goes to HomeScreen.
  ApparkaScaffold(
    onBackClicked = {
      val route = navController.previousBackStackEntry?.destination?.route
      when (route) {
        "PaymentMenuScreen" -> navController.navigate("PaymentMenuScreen", NavigatePaymentMenu)
        "EnUnaVehiclesScreen" -> navController.navigate("EnUnaVehiclesScreen", NavigateEnUnaVehicles)
        else -> navController.navigate("HomeScreen", NavigateHome)
      }
    },
    title = R.string.wallet_label01
  ) {
    Surface(modifier = Modifier.fillMaxSize()) {
      val wallet = uiState.value.data
      val lastMovements = uiMovState.value.data

      // Only uiState.isLoading decides between spinner and content; uiMovState is not checked
      // here. The content builder receives the State holders rather than their values, and the
      // trailing () invokes the composable it returns.
      if (!uiState.value.isLoading) {
        WalletScreenScaffoldContent(viewModel, navController, uiState, uiMovState)()
      } else {
        Box(
          modifier = Modifier.fillMaxSize(),
          contentAlignment = Alignment.Center
        ) {
          CircularProgressIndicator()
        }
      }
    }
  }
}

@Composable
internal fun WalletContent(
  navController: NavController = rememberNavController(),
  walletBalanceModel: WalletBalanceModel? = null,
  model: BalanceModel? = null,
  portalespassId: String? = null,
  onRecharge: () -> Unit = {}
) {
  // Modifier order matters. The background is drawn before the padding, so the color also fills
  // the 16/24 dp margins. verticalScroll comes after the padding, so the margins stay fixed while
  // the inner content scrolls.
  Column(
    modifier = Modifier
      .background(apparka_color18)
      .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 24.dp)
      .verticalScroll(rememberScrollState())
  ) {
    ScreenTitle3(null, R.string.wallet_label02)

    Spacer(modifier = Modifier.height(12.dp))

    // A null portalespassId is formatted into the string as "".
    Text(
      text = stringResource(
        id = R.string.wallet_label09,
        portalespassId ?: ""
      ),
      style = getApparkaLabel04Style500().copy(
        color = apparka_color8,
        lineHeight = getNonScaledSp(20.sp),
        fontSize = getNonScaledSp(15.sp)
      ),
      modifier = Modifier
        .padding(
          start = 0.dp,
          end = 0.dp,
          top = 0.dp,
          bottom = 0.dp
        )
    )

    Spacer(modifier = Modifier.height(24.dp))
    SaldoContent(walletBalanceModel, onRecharge)
    Spacer(modifier = Modifier.height(32.dp))
    ScreenTitle3(null, R.string.wallet_label05)
    Spacer(modifier = Modifier.height(24.dp))
    // The fixed 280 dp height gives the LazyColumn below a bounded height. Without it, nesting a
    // LazyColumn inside the vertically scrolling Column fails at layout with an infinite-height
    // constraint.
    Card(
      shape = RoundedCornerShape(20.dp),
      colors = CardDefaults.cardColors(
        containerColor = Color.White
      ),
      modifier = Modifier
        .height(280.dp)
    ) {
      // The card has three states. A null model shows a spinner; a model whose details are null or
      // empty shows a fixed message; otherwise it shows one row per detail.
      if (model == null) {
        Box(
          modifier = Modifier
            .fillMaxSize(),
          contentAlignment = Alignment.Center
        ) {
          CircularProgressIndicator()
        }
      } else {
        if (!model.details.isNullOrEmpty()) {
          LazyColumn(
            modifier = Modifier.fillMaxSize()
          ) {
            // No item keys are given, so rows are identified by position in the list.
            items(model.details.orEmpty()) { detail ->
              ApparkaMovementItem(detail)
            }
          }
        } else {
          Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
          ) {
            Text("No hay movimientos disponibles")
          }
        }
      }
    }
    Spacer(modifier = Modifier.height(32.dp))
    InformationSection(navController)
  }
}

/**
 * Called without an argument, it renders a fixed sample movement with amount "100" and color
 * "#43B553", dated at the time of composition.
 */
@Composable
internal fun ApparkaMovementItem(
  item: BalanceDetailsModel = BalanceDetailsModel(
    date = LocalDateTime.now(),
    amount = "100",
    color = "#43B553",
    movement = "100",
    concepto = "concepto",
    playa = "Playa01"
  )
) {

  // android.graphics.Color.parseColor throws IllegalArgumentException on unrecognised input.
  // item.color must therefore be a form it accepts, such as "#RRGGBB" or "#AARRGGBB", for example
  // "#43B553".
  val colorAmount = Color(android.graphics.Color.parseColor(item.color))
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .background(color = Color.White)
      .padding(
        start = 5.dp,
        end = 5.dp,
        top = 5.dp,
        bottom = 6.dp
      )
  ) {
    Row(verticalAlignment = Alignment.Top) {
      Column(modifier = Modifier.weight(1f)) {
        Row(
          modifier = Modifier.fillMaxWidth(),
          verticalAlignment = Alignment.Top
        ) {
          // weight(1f, false) lets the place name take at most the width left over by the amount,
          // without being stretched; it cuts to one ellipsized line. The amount's fixed 105 dp
          // keeps amounts right-aligned in the same column on every row.
          Text(
            text = item.playa,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getApparkaLabel03Style700().copy(
              lineHeight = getNonScaledSp(20.sp),
              letterSpacing = getNonScaledSp(2.sp),
              color = Color.Black
            ),
            modifier = Modifier
              .weight(1f, false)
          )
          Text(
            text = item.amount,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getApparkaLabel03Style700().copy(
              textAlign = TextAlign.Right,
              lineHeight = getNonScaledSp(20.sp),
              letterSpacing = getNonScaledSp(2.sp),
              color = colorAmount
            ),
            modifier = Modifier
              .width(105.dp)
          )
        }
        Text(
          text = item.concepto,
          style = getApparkaLabel03Style400().copy(
            color = Color.Black,
            lineHeight = getNonScaledSp(16.sp),
            letterSpacing = getNonScaledSp(2.sp)
          ),
          modifier = Modifier
            .fillMaxWidth()
        )
        // with(Constants) brings the toApparkaFormat04 extension into scope for the LocalDateTime.
        Text(
          text = with(Constants) { item.date.toApparkaFormat04() },
          style = getApparkaLabel03Style400().copy(
            color = Color.Black,
            lineHeight = getNonScaledSp(16.sp),
            letterSpacing = getNonScaledSp(2.sp)
          ),
          modifier = Modifier
            .fillMaxWidth()
        )
      }
    }
    Divider(
      modifier = Modifier.padding(top = 10.dp, bottom = 2.dp)
    )
  }
}

/**
 * No container of its own is emitted. The title and both menu items go straight into the caller's
 * Column, which stacks them vertically.
 */
@Composable
private fun InformationSection(navController: NavController = rememberNavController()) {
  ScreenTitle3(null, R.string.wallet_label06)

  val infoItem = MenuItemModel(
    1,
    R.drawable.icons_info,
    R.string.wallet_label07,
    R.string.wallet_label07_01
  )
  val helpItem = MenuItemModel(
    2,
    R.drawable.icons_help_center_black,
    R.string.wallet_label08,
    R.string.wallet_label08_01
  )
  // Each menu item navigates by a literal route, and "HelpQuestionScreen/1" passes 1 as a path
  // segment. NavController.navigate throws if no destination in the graph matches the route.
  ApparkaMenuItem03(infoItem) { navController.navigate("HelpQuestionScreen/1") }
  ApparkaMenuItem03(helpItem) { navController.navigate("HelpScreen") }
}

/**
 * Renders the balance card. walletBalanceModel may be null, and onRecharge defaults to a no-op.
 */
@Composable
fun SaldoContent(
  walletBalanceModel: WalletBalanceModel? = null,
  onRecharge: () -> Unit = {}
) {
  // Container and content colors are both white. The title gets apparka_color8 and the balance
  // text sets apparka_color2 explicitly, so neither inherits the white content color.
  Card(
    shape = RoundedCornerShape(15.dp),
    colors = CardDefaults.cardColors(
      containerColor = Color.White,
      contentColor = Color.White
    ),
    elevation = CardDefaults.cardElevation(
      defaultElevation = 10.dp
    ),
    modifier = Modifier
      .height(165.dp)
  ) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .background(color = Color.White)
        .padding(
          start = 16.dp,
          end = 16.dp,
          top = 8.dp,
          bottom = 8.dp
        )
    ) {
      ScreenTitle3(null, R.string.wallet_label03, apparka_color8)
      Spacer(modifier = Modifier.height(8.dp))
      // The safe call means formatPrice is invoked with a null receiver when there is no model.
      // The result is then converted with toString() for display.
      Text(
        text = with(Constants) { walletBalanceModel?.balance.formatPrice() }.toString(),
        style = TextStyle(
          fontSize = getNonScaledSp(32.sp),
          fontFamily = defaultFontFamily,
          fontWeight = FontWeight(700),
          color = apparka_color2,
          letterSpacing = getNonScaledSp(2.sp),
          lineHeight = getNonScaledSp(36.sp)
        )
      )
      Spacer(modifier = Modifier.height(8.dp))
      // onRecharge is passed through unchanged from WalletContent, so a tap runs whatever callback
      // the caller supplied.
      ApparkaButton(
        Modifier.fillMaxWidth(),
        stringResource(R.string.wallet_label04),
        onRecharge
      )
    }
  }
}
