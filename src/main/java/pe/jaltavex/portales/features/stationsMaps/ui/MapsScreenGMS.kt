package pe.jaltavex.portales.features.stationsMaps.ui

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaRequestPermission
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.CustomDialog
import pe.jaltavex.portales.components.LogoutReceiver
import pe.jaltavex.portales.components.ShowErrorDialog01
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.components.apparkaLabel01Style700
import pe.jaltavex.portales.components.apparkaLabel03Style400
import pe.jaltavex.portales.components.nonScaledSp
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel
import pe.jaltavex.portales.ui.theme.apparka_color13
import pe.jaltavex.portales.ui.theme.apparka_color2
import pe.jaltavex.portales.ui.theme.apparka_color8
import kotlin.math.min

/**
 * Pantalla del mapa de estaciones.
 *
 * Solicita el permiso de ubicación y, una vez autorizado, muestra el mapa con los
 * estacionamientos y la hoja inferior con el listado.
 *
 * @param navController Controlador de navegación.
 * @param viewModel ViewModel que maneja el estado de la pantalla.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun MapsScreen(
  // Controlador de navegación de Jetpack Compose.
  navController: NavController = rememberNavController(),
  viewModel: StationsMapsViewModel = hiltViewModel()
) {
  LogoutReceiver(LocalContext.current, navController)
  
  // Estado para controlar la apertura del dialog de permisos.
  val openDialog = remember { mutableStateOf(true) }
  // Estado para controlar si ya se verificaron los permisos.
  val hasCheckedPermissions = remember { mutableStateOf(false) }
  // Obtiene el estado de la UI.
  val state by viewModel.uiState.collectAsStateWithLifecycle()
  // Obtiene la ubicación seleccionada.
  val locationSelected by viewModel.locationSelected.collectAsStateWithLifecycle()
  // Obtiene el estado de carga de lugares.
  val uiPlacesState by viewModel.uiPlacesState.collectAsStateWithLifecycle()
  // Obtiene las ubicaciones desde el ViewModel.
  val locations by viewModel.puntos.collectAsStateWithLifecycle(listOf())

  // Marca que ya se verificaron los permisos (solo una vez).
  LaunchedEffect(Unit) {
    if (!hasCheckedPermissions.value) {
      hasCheckedPermissions.value = true
    }
  }
  
  // Obtiene la ubicación actual solo una vez cuando el usuario se autentica.
  LaunchedEffect(viewModel.isAuthorized) {
    // Reruns whenever isAuthorized() changes between compositions. The location is fetched only
    // while the list is empty, so a return to this screen with loaded stations does not fetch
    // again.
    if (viewModel.isAuthorized) {
      // Solo obtenemos location si la lista está vacía (primera vez)
      if (locations.isEmpty()) {
        viewModel.getCurrentLocation()
      }
    }
  }

  // Contenido principal basado en el estado de permisos.
  if (viewModel.isAuthorized) {
    // Back pops up to and including HomeScreen before navigating to it, so only one HomeScreen
    // remains in the back stack.
    MapsScreenMain(
      model = viewModel,
      locationSelected = locationSelected,
      locations = locations,
      places = uiPlacesState.data.orEmpty(),
      onBackButton = { navController.navigate("HomeScreen") { popUpTo("HomeScreen") { inclusive = true } } },
      onItemClick = { viewModel.setLocationSelected(it) },
    )
    
    // Messages containing "401" or "Unauthorized" in any case count as an auth error and never
    // open the error dialog.
    val isError = state.message?.contains("401", ignoreCase = true) == true
      || state.message?.contains("Unauthorized", ignoreCase = true) == true
    
    // The dialog needs a failure with a non-blank message that is not an auth error. Confirming
    // clears the error, which hides it.
    if (state.isFailure && !state.message.isNullOrBlank() && !isError) {
      ShowErrorDialog01(
        status = true,
        content = state.message,
        onConfirm = {
          viewModel.clearLoadError()
        }
      )
    }
    
    ShowLoading(visible = state.isLoading)
  } else {
    // Re-arms openDialog so the rationale dialog can be shown again after it was dismissed.
    LocationPermissionContent(navController, onDone = { openDialog.value = true } )
  }

  // Created in both branches, so granting the permission at any time calls doAuthorized and
  // switches to the map.
  val permissionsState = rememberMultiplePermissionsState(
    listOf(Manifest.permission.ACCESS_FINE_LOCATION)
  )

  // Gestiona permisos específicos (ACCESS_FINE_LOCATION).
  ApparkaRequestPermission(
    permissionsState = permissionsState,
    onShowRationale = { permissions ->
      if (permissions.permission == Manifest.permission.ACCESS_FINE_LOCATION && openDialog.value) {
        // Shown only while openDialog is true. Confirming launches the system permission prompt.
        CustomDialog(
          status = openDialog,
          content = stringResource(R.string.maps_screen_details_content_label12),
          onConfirm = { permissionsState.launchMultiplePermissionRequest() }
        )
      }
    },
    onAllPermissionsGranted = {
      viewModel.doAuthorized()
    }
  )
}

/**
 * Contenido de solicitud de permisos de ubicación.
 */
@Composable
private fun LocationPermissionContent(
  controller: NavController = rememberNavController(),
  onDone: () -> Unit = { }
) {
  // Detecta si el TELÉFONO está en landscape (NO tablets)
  val configuration = LocalConfiguration.current
  // Uses the smaller side, so rotation does not change the result. A 411×891 dp phone gives 411 in
  // either orientation and counts as a phone. An 800×1280 dp tablet gives 800 and does not.
  val smallestWidth = min(
    configuration.screenWidthDp,
    configuration.screenHeightDp
  )
  // 600 dp is the usual smallest-width boundary between phone and tablet layouts.
  val isPhone = smallestWidth < 600
  val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
  val isPhoneInLandscape = isPhone && isLandscape
  
  ApparkaScaffold(
    onBackIconClick = { controller.navigate("HomeScreen") { popUpTo("HomeScreen") { inclusive = true } } },
    appBarTitle = R.string.maps_screen_details_content_label20,
  ) {
    Column(
      modifier = Modifier
        .background(color = Color.White)
        .padding(start = 16.dp, end = 16.dp)
        .fillMaxSize()
        .verticalScroll(rememberScrollState()),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // Only phones in landscape get the tighter spacing and smaller image. The column also
      // scrolls if it still doesn't fit.
      Spacer(modifier = Modifier.height(if (isPhoneInLandscape) 12.dp else 28.dp))

      Box(
        modifier = Modifier
          .height(if (isPhoneInLandscape) 130.dp else 242.dp)
          .width(if (isPhoneInLandscape) 155.dp else 267.dp),
        contentAlignment = Alignment.Center
      ) {
        Image(
          painter = painterResource(R.drawable.location_permission),
          contentDescription = stringResource(R.string.image_default_content_description),
        )
      }

      Spacer(modifier = Modifier.height(if (isPhoneInLandscape) 4.dp else 24.dp))

      Text(
        text = stringResource(R.string.scanner_screen_label04),
        textAlign = TextAlign.Center,
        style = apparkaLabel01Style700.copy(
          color = apparka_color2,
          fontSize = 36.sp.nonScaledSp,
        )
      )

      Spacer(modifier = Modifier.height(if (isPhoneInLandscape) 5.dp else 16.dp))

      Text(
        text = stringResource(R.string.maps_screen_details_content_label12),
        textAlign = TextAlign.Center,
        style = apparkaLabel03Style400.copy(
          color = apparka_color8,
          fontSize = 16.sp.nonScaledSp,
          letterSpacing = 1.6.sp.nonScaledSp
        )
      )

      Spacer(modifier = Modifier.height(if (isPhoneInLandscape) 15.dp else 75.dp))

      ApparkaButton(
        text = stringResource(R.string.scanner_screen_label06),
        onClick = { onDone() }
      )

      Spacer(modifier = Modifier.height(12.dp))
    }
  }
}

/**
 * Contenido principal cuando los permisos están autorizados.
 *
 * @param model ViewModel que maneja el estado de la pantalla.
 * @param locationSelected Ubicación actualmente seleccionada.
 * @param locations Lista de ubicaciones de estaciones.
 * @param places Lista de lugares disponibles.
 * @param onBackButton Acción al presionar el botón de regreso.
 * @param onItemClick Acción al hacer clic en un elemento.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
private fun MapsScreenMain(
  model: StationsMapsViewModel,
  locationSelected: ParkingModel?,
  locations: List<ParkingModel>?,
  places: List<ParkingModel>,
  onBackButton: () -> Unit,
  onItemClick: (ParkingModel) -> Unit
) {
  val currentLocation by model.currentLocation.collectAsStateWithLifecycle()
  val addressFilter by model.addressFilter.collectAsStateWithLifecycle()
  val scope = rememberCoroutineScope()
  val scaffoldState = rememberBottomSheetScaffoldState()
  // The back arrow over the map is shown only while the sheet is not fully expanded.
  val strokeEnabled = scaffoldState.bottomSheetState.currentValue != SheetValue.Expanded
  val focusManager = LocalSoftwareKeyboardController.current

  // Two pages with swiping disabled, and only page 0 has content. The page changes only through
  // pagerState handed to the list section.
  val pagerState = rememberPagerState(initialPage = 0, pageCount = { 2 })
  
  // Clears the address filter, returns the sheet to its 148 dp peek height and hides the keyboard.
  val cancelAction = {
    model.updateAddressFilter("")
    scope.launch { scaffoldState.bottomSheetState.partialExpand() }
    focusManager?.hide()
  }
  
  // Expands the sheet fully. MapContent calls this after each camera move to the device location.
  val openAction = {
    scope.launch { scaffoldState.bottomSheetState.expand() }
    focusManager?.hide()
  }

  // The sheet content is capped at 80% of the available height.
  BottomSheetScaffold(
    sheetContent = {
      HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxHeight(0.8f),
        userScrollEnabled = false,
      ) { page ->
        when (page) {
          0, 1 -> {
            ParkingScreenRecyclerViewSection(
              parkings = locations,
              place = places,
              sheetVisibilityController = scaffoldState,
              cancelSheet = { cancelAction() },
              model = model,
              locationSelected = locationSelected,
              addressFilter = addressFilter,
              onItemClick = { onItemClick(it) },
              scope = scope,
              pagerState = pagerState,
              page = page
            )
          }
          else -> {
            // EnUna page - for future use
          }
        }
      }
    },
    scaffoldState = scaffoldState,
    sheetPeekHeight = 148.dp,
    sheetContainerColor = apparka_color13,
    content = { paddingValues ->
      Box(
        modifier = Modifier
          .padding(paddingValues)
          .background(Color.White),
        contentAlignment = Alignment.TopStart
      ) {
        MapContent(
          location = currentLocation,
          locations = locations,
          isBackButtonVisible = strokeEnabled,
          onBackButton = onBackButton,
          // Maneja el click en un pin del mapa.
          // 1. Si la hoja está expandida -> navega directamente al item
          // 2. Si la hoja NO está expandida, PRIMERO la expande completamente,
          //    LUEGO espera ~500ms a que termine la animación (para no saltar el scroll)
          //    Y finalmente navega al item correspondiente
          onPinClick = { index ->
            scope.launch {
              // Sheet state is read when the pin is tapped, not when the coroutine was created.
              val isExpanded = scaffoldState.bottomSheetState.currentValue == SheetValue.Expanded
              
              if (isExpanded) {
                // Si ya está expandida, navega directamente
                onItemClick(locations?.get(index)!!)
              } else {
                // Si NO está expandida, primero expande la hoja completamente
                scaffoldState.bottomSheetState.expand()
                // Esperar a que la animación termine
                // para que la lista ya esté posicionada y no "salte" después
                kotlinx.coroutines.delay(500)
                // The `!!` throws if locations is null or the index is out of range. The index
                // comes from forEachIndexed over the list passed to MapContent.
                onItemClick(locations?.get(index)!!)
              }
            }
          },
          onItemClick = { openAction() }
        )
      }
    }
  )
}

/**
 * Renderiza el mapa de Google con los marcadores de ubicación.
 *
 * Muestra un mapa centrado en la ubicación actual del usuario (o Lima como ubicación por defecto)
 * y renderiza marcadores para cada estación de estacionamiento.
 * Cuando hay una ubicación disponible, anima la cámara para hacer zoom en esa ubicación.
 *
 * @param location Ubicación actual del usuario.
 * @param locations Lista de ubicaciones de estacionamientos a mostrar en el mapa.
 * @param isBackButtonVisible Indica si se muestra el botón de volver.
 * @param onBackButton Acción al presionar el botón de volver.
 * @param onPinClick Acción al hacer clic en un pin del mapa.
 * @param onItemClick Acción al hacer clic en un elemento del mapa.
 */
@Composable
private fun MapContent(
  location: Location?,
  locations: List<ParkingModel>?,
  isBackButtonVisible: Boolean = true,
  onBackButton: () -> Unit,
  onPinClick: ((Int) -> Unit)? = null,
  onItemClick: () -> Unit
) {
  // Convierte la ubicación actual al formato de coordenadas LatLng.
  // Ubicación por defecto: Lima, Perú
  val loc = LatLng(location?.latitude ?: -12.0464, location?.longitude ?: -77.0428)
  // Estado que controla la posición de la cámara del mapa
  val cameraState = rememberSaveable(saver = CameraPositionState.Saver) {
    // The Saver keeps the camera across configuration changes. loc is read only on first creation,
    // at zoom 6 around the device location or the default coordinates.
    CameraPositionState().apply {
      position = CameraPosition.fromLatLngZoom(loc, 6f)
    }
  }

  // Efecto que se dispara cuando cambia la ubicación o cuando el mapa está listo.
  // Anima la cámara hacia la nueva ubicación con nivel de zoom 15f.
  var isMapReady by remember { mutableStateOf(false) }
  if (location != null) {
    // Keyed on latitude, longitude and isMapReady. When onMapLoaded flips isMapReady to true the
    // effect restarts, so the camera animation can run twice.
    LaunchedEffect(location.latitude, location.longitude, isMapReady) {
      // Esperar brevemente a que el mapa esté listo antes de la animación
      var attempts = 0
      // Polls at most 10 × 50 ms = 500 ms for the map to load, then animates anyway. A restart
      // caused by isMapReady skips the loop.
      while (!isMapReady && attempts < 10) {
        kotlinx.coroutines.delay(50)
        attempts++
      }
      
      try {
        // Se construye manualmente un CameraUpdate usando CameraPosition completo.

        val target = LatLng(loc.latitude, loc.longitude)

        // A full CameraPosition also resets bearing and tilt to 0, so a rotated or tilted map is
        // straightened, not just re-centred.
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
          CameraPosition(
            target,
            15f,      // zoom
            0f,       // bearing
            0f        // tilt
          )
        )

        // Suspends for about 1000 ms. If it fails while the effect is still active, the catch below
        // jumps the camera to the same
        // position without animation. Both paths then call onItemClick, which the caller uses to
        // expand the sheet.
        cameraState.animate(cameraUpdate, durationMs = 1000)
        onItemClick()
      } catch (e: Exception) {
        ensureActive()
        // Si falla la animación, posiciona la cámara directamente
        cameraState.position = CameraPosition(
          LatLng(loc.latitude, loc.longitude),
          15f,
          0f,
          0f
        )
        onItemClick()
      }
    }
  }

  Box(
    modifier = Modifier.fillMaxSize(),
  ) {
    // zIndex 1 draws the arrow above the map, which is composed after it in the same Box.
    if (isBackButtonVisible) {
      Image(
        painter = painterResource(R.drawable.icons_arrow_left),
        contentDescription = stringResource(R.string.image_default_content_description),
        modifier = Modifier
          .padding(start = 16.dp, top = 60.dp)
          .size(44.dp)
          .zIndex(1f)
          .clickable(onClick = { onBackButton() }),
        contentScale = ContentScale.FillBounds
      )
    }
    
    // onMapLoaded is the only place isMapReady becomes true.
    GoogleMap(
      modifier = Modifier
        .matchParentSize(),
      cameraPositionState = cameraState,
      onMapLoaded = {
        isMapReady = true
      },
    ) {
      // A Location whose provider is "default" still moves the camera but gets no red pin.
      if (location != null && location.provider != "default") {
        // Index -1 and no onPinClick, so tapping the own-position pin is consumed and does
        // nothing.
        MapMarker(
          context = LocalContext.current,
          position = LatLng(location.latitude, location.longitude),
          title = "",
          iconResourceId = R.drawable.icons_map_pin_red,
          index = -1
        )
      }

      // The index passed to each marker is its position in locations. MapsScreenMain uses it to
      // look the item up in the same list.
      locations?.forEachIndexed { index, model ->
        MapMarker(
          context = LocalContext.current,
          position = LatLng(model.latitude, model.longitude),
          title = model.name,
          iconResourceId = when {
            // Portales parkings are blue and others orange. isEnUna selects the "_enuna" variant
            // of either colour.
            !model.isEnUna ->
              if (model.isPortalesParking) R.drawable.icons_map_pin_blue
              else R.drawable.icons_map_pin_orange

            else ->
              if (model.isPortalesParking) R.drawable.icons_map_pin_blue_enuna
              else R.drawable.icons_map_pin_orange_enuna
          },
          index = index,
          onPinClick = onPinClick
        )
      }
    }
  }
}

/**
 * Crea un bitmap descriptor a partir de un recurso vectorial.
 *
 * Convierte un recurso vectorial en Drawable y luego lo convierte a un bitmap descriptor
 * que puede ser usado como icono de marcador en Google Maps.
 *
 * @param context Contexto de Android para acceder a los recursos.
 * @param vectorResId ID del recurso vectorial a convertir.
 * @return BitmapDescriptor del icono vectorial o null si no se puede convertir.
 */
private fun bitmapDescriptorFromVector(context: Context, @DrawableRes vectorResId: Int): BitmapDescriptor? {
  // Obtiene el Drawable correspondiente al recurso vectorial.
  // El Drawable se dibuja en un Canvas para obtener un Bitmap, que luego
  // se transforma en un `BitmapDescriptor` usable como icono de marcador.

  // Validación defensiva.
  val drawable = ContextCompat.getDrawable(context, vectorResId) ?: return null

  // Bitmap and bounds both use the intrinsic size. A drawable with no intrinsic size reports -1,
  // which createBitmap rejects with an exception.
  drawable.setBounds(
    0,
    0,
    drawable.intrinsicWidth,
    drawable.intrinsicHeight
  )

  val bitmap = Bitmap.createBitmap(
    drawable.intrinsicWidth,
    drawable.intrinsicHeight,
    Bitmap.Config.ARGB_8888
  )

  val canvas = Canvas(bitmap)
  drawable.draw(canvas)

  return BitmapDescriptorFactory.fromBitmap(bitmap)
}

/**
 * Draws one map pin. onClick returns true, which suppresses the map's default marker handling such
 * as the info window and camera move.
 */
@Composable
private fun MapMarker(
  context: Context,
  position: LatLng,
  title: String,
  @DrawableRes iconResourceId: Int,
  index: Int,
  onPinClick: ((Int) -> Unit)? = null
) {
  // En Compose Maps el icono debe ser un BitmapDescriptor,
  // por lo que se convierte el drawable vectorial a bitmap.

  // Genera una sola vez el ícono para optimizar re-renders.

  val markerIcon = remember(context, iconResourceId) {
    // The bitmap is kept across recompositions and rebuilt when iconResourceId or context
    // changes for the same call site.
    bitmapDescriptorFromVector(context, iconResourceId)
  }

  // Estado del marcador de Google Maps con la posición indicada.
  val state = MarkerState(position)

  // Composable de marcador de Google Maps para Compose.
  Marker(
    state = state,
    icon = markerIcon,
    title = title,
    tag = index,
    onClick = {
      // Se llama al evento onPinClick
      // return false permite que Google Maps active la animación de cámara
      // return true bloquea la animación y solo ejecuta el código propio
      onPinClick?.invoke(index)
      true
    }
  )
}
