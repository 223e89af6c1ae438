/*
 * Drives a subscription registration flow that moves through map search, purchase form and final
 * report, following the step held in the view model's uiState. While the model is not authorized
 * it shows a location permission screen, and granting location permission calls doAuthorized. The
 * search step combines a bottom sheet and a map. The sheet has a two-page pager that lists car
 * parks and shows the selected one's details. The map draws a user pin and one coloured marker per
 * car park. Picking a car park from a marker sets the shared selection and raises an overlay card,
 * whose button moves on to the purchase form.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import android.Manifest
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaCircularProgressIndicator
import pe.jaltavex.portales.components.ApparkaRequestPermission
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.CustomDialog
import pe.jaltavex.portales.components.LogoutReceiver
import pe.jaltavex.portales.components.ShowErrorDialog01
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.components.apparkaLabel01Style700
import pe.jaltavex.portales.components.apparkaLabel03Style400
import pe.jaltavex.portales.components.apparkaLabel03Style700
import pe.jaltavex.portales.components.apparkaLabel04Style400
import pe.jaltavex.portales.components.nonScaledSp
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel
import pe.jaltavex.portales.features.suscriptor.ui.register.DetailsContent
import pe.jaltavex.portales.features.suscriptor.ui.register.SubscripotorListStationsContent
import pe.jaltavex.portales.features.suscriptor.ui.register.SubscriptorBuyFormContent
import pe.jaltavex.portales.features.suscriptor.ui.register.SubscriptorBuyReportContent
import pe.jaltavex.portales.features.suscriptor.ui.register.SubscriptorBuyStep
import pe.jaltavex.portales.features.suscriptor.ui.register.SubscriptorRegisterViewModel
import pe.jaltavex.portales.ui.theme.apparka_color13
import pe.jaltavex.portales.ui.theme.apparka_color2
import pe.jaltavex.portales.ui.theme.apparka_color8

/**
 * Collects several view model flows and chooses what to compose from isAuthorized and the current
 * step; updateCards is only handed on to the purchase form.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SubscriptorRegisterScreen(
    controller: NavController = rememberNavController(),
    // Inject model with Compose
    model: SubscriptorRegisterViewModel = hiltViewModel(),
    updateCards: Boolean
) {
    val context = LocalContext.current
    // Composed ahead of every branch, so it is present on each step and on the permission screen
    // alike.
    LogoutReceiver(
        context = context,
        navController = controller
    )

    // The fine-location rationale dialog is composed only while this is true; the permission
    // screen's button sets it back to true so the dialog can appear again.
    val openDialog = remember { mutableStateOf(true) }
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val locationSelected by model.locationSelected.collectAsStateWithLifecycle()
    val placesState by model.uiPlacesState.collectAsStateWithLifecycle()
    // Starts as an empty list until the flow emits, so the map and the list show no car parks
    // before the first value arrives.
    val puntos by model.puntos.collectAsStateWithLifecycle(initialValue = emptyList())
    // Reads the same uiState flow as uiState, so both hold the same value; the loading and error
    // handling below use this name.
    val viewModelState by model.uiState.collectAsStateWithLifecycle()

    if (model.isAuthorized) {

        // The END step is handled outside ApparkaScaffold, so the report gets neither this
        // scaffold's title nor its back handling; the END branch inside the scaffold is therefore
        // empty.
        if (uiState.step == SubscriptorBuyStep.SUBSCRIPTOR_REGISTER_END.value) {
            SubscriptorBuyReportContent(
                controller,
                model
            )
        } else {
            ApparkaScaffold(
                onBack = {
                    when (SubscriptorBuyStep.fromInt(uiState.step)) {
                        // Back on the search step leaves the flow. It goes to the menu or welcome
                        // screen when that is the previous route, otherwise to HomeScreen.
                        // It pops back to an existing entry instead of pushing a new one.
                        SubscriptorBuyStep.SUBSCRIPTOR_REGISTER_SEARCH -> {
                            val previousBackStackRoute = controller.previousBackStackEntry?.destination?.route
                            if(previousBackStackRoute == "SuscriptorMenuScreen") {
                                controller.popBackStack()
                                return@ApparkaScaffold
                            }
                            if(previousBackStackRoute == "SuscriptorWelcomeScreen") {
                                    controller.popBackStack()
                                return@ApparkaScaffold
                            }
                            // popBackStack with inclusive false returns false when HomeScreen is
                            // not on the back stack; only then is a new HomeScreen entry pushed.
                            if (!controller.popBackStack("HomeScreen", false)) {
                                controller.navigate("HomeScreen")
                            }
                        }
                        // Back on the form returns to the search step instead of leaving; any
                        // other step ignores back.
                        SubscriptorBuyStep.SUBSCRIPTOR_REGISTER_DATAFORM -> model.gotoSearch()
                        else -> {}
                    }
                },
                title = R.string.subcriptor_register_labe01,
                navigationIcon = {
                    IconButton(onClick = { controller.navigateUp() }) {}
                }
            ) {
                // The step is an Int, so each branch compares it against the enum's value.
                when (uiState.step) {
                    SubscriptorBuyStep.SUBSCRIPTOR_REGISTER_SEARCH.value -> {
                        // Positional callbacks: back navigates up, onDone calls gotoRegister to
                        // reach the form, and a selection goes to setLocationSelected.
                        SubscriptorMapsContent(
                            controller,
                            model,
                            locationSelected,
                            puntos,
                            placesState.data.orEmpty(),
                            { controller.navigateUp() },
                            { model.gotoRegister() },
                            { model.setLocationSelected(it) }
                        )
                        // Keyed on Unit inside this branch, so gotoSearch and the location (which
                        // loads the car parks around it) run each time the step enters SEARCH, not
                        // only once per screen.
                        LaunchedEffect(Unit) { model.gotoSearch(); model.getCurrentLocation() }
                    }
                    // The purchase form gets the controller and model directly, so its own
                    // navigation and step changes go through them.
                    SubscriptorBuyStep.SUBSCRIPTOR_REGISTER_DATAFORM.value -> {
                        SubscriptorBuyFormContent(
                            controller,
                            model,
                            updateCards
                        )
                    }

                    SubscriptorBuyStep.SUBSCRIPTOR_REGISTER_END.value -> {}
                    else -> {}
                }

                // Shown on every step inside the scaffold, driven only by isLoading.
                ShowLoading(viewModelState.isLoading)

                // Case-insensitive substring match; for example "HTTP 401" or "unauthorized
                // access" both count, and such messages raise no error dialog here.
                val isUnauthorized =
                    viewModelState.message.contains("401", ignoreCase = true) ||
                            viewModelState.message.contains("Unauthorized", ignoreCase = true)

                // The dialog needs a failed state, a non-blank message and no authorization
                // marker; its callback calls doAuthorized again.
                if (viewModelState.isFailure && !viewModelState.message.isBlank() && !isUnauthorized) {
                    ShowErrorDialog01(
                        true,
                        viewModelState.message
                    ) {
                        model.doAuthorized()
                    }
                }
            }
        }
    } else {
        // Pressing the screen's button only re-arms the rationale dialog; the actual request is
        // launched from that dialog below.
        LocationPermissionContent(controller) {
            openDialog.value = true
        }
    }

    // permission state location
    val permissionsState = rememberMultiplePermissionsState(
        listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
    )
    // Composed after both branches, so permission handling stays active whether or not the model
    // is authorized; each grant calls doAuthorized.
    ApparkaRequestPermission(
        multiplePermissionsStates = permissionsState,
        rationalContent = {
            if(it.permission == Manifest.permission.ACCESS_FINE_LOCATION && openDialog.value) {
                // Shown only for the fine-location rationale while openDialog is true; its confirm
                // action requests both fine and coarse location together.
                CustomDialog(
                    openDialog,
                    stringResource(R.string.maps_screen_details_content_label12),
                    {
                        permissionsState.launchMultiplePermissionRequest()
                    }
                )
            }
        },
        onPermissionGranted = { model.doAuthorized() }
    )
}

/**
 * Explains why location is needed and offers one button that hands control back through onDone.
 */
@Composable
private fun LocationPermissionContent(
    controller: NavController = rememberNavController(),
    onDone: () -> Unit = {}
) {
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp
    val screenHeightDp = configuration.screenHeightDp
    // Treats a device as a phone in landscape when its shorter side is under 600dp and it is
    // landscape; for example 800x400 gives 400 and qualifies, while 1280x800 gives 800 and does
    // not.
    val isPhoneInLandscape = minOf(
        screenWidthDp,
        screenHeightDp
    ) < 600 && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Back pushes HomeScreen with navigate rather than popping to an existing entry, unlike the
    // main screen's search-step back.
    ApparkaScaffold(
        onBack = {
            controller.navigate("HomeScreen") {}
        },
        title = R.string.maps_screen_details_content_label20,
    ) {
        // The column scrolls vertically, so the content stays reachable when it is taller than the
        // screen.
        Column(
            modifier = Modifier
            .background(Color.White)
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each spacer and the image box pick a smaller size in phone landscape, cutting the
            // vertical space used; for example this top gap goes from 28dp to 12dp.
            Spacer(modifier = Modifier.height(if (isPhoneInLandscape) 12.dp else 28.dp))

            Box(
                modifier = Modifier
                    .height(if (isPhoneInLandscape) 130.dp else 242.dp)
                    .width(if (isPhoneInLandscape) 155.dp else 267.dp),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.location_permission),
                    contentDescription = stringResource(R.string.image_default_content_description)
                )
            }

            Spacer(modifier = Modifier.height(if (isPhoneInLandscape) 4.dp else 24.dp))

            Text(
                text = stringResource(R.string.scanner_screen_label04),
                style = apparkaLabel01Style700.copy(
                    color = apparka_color2,
                    fontSize = 36.sp.nonScaledSp,
                ),
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(if (isPhoneInLandscape) 5.dp else 16.dp))

            Text(
                text = stringResource(R.string.maps_screen_details_content_label12),
                style = apparkaLabel03Style400.copy(
                    color = apparka_color8,
                    fontSize = 16.sp.nonScaledSp,
                    letterSpacing = 1.6.sp.nonScaledSp
                ),
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(if (isPhoneInLandscape) 15.dp else 75.dp))

            // onDone is the caller's lambda, which sets openDialog to true.
            ApparkaButton(
                text = stringResource(R.string.scanner_screen_label06),
                onClick = { onDone() }
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * Search step UI: a bottom sheet with a two-page pager over a map, plus an overlay card for the
 * selected car park.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
private fun SubscriptorMapsContent(
    controller: NavController,
    model: SubscriptorRegisterViewModel,
    locationSelected: ParkingModel?,
    puntos: List<ParkingModel>,
    placesUI: List<ParkingModel>,
    onBackClick: () -> Unit,
    onDone: () -> Unit,
    onLocationSelected: (ParkingModel) -> Unit
) {
    // Controls only the overlay detail card from ShowDetail; the sheet's own position is held in
    // scaffoldState.
    val openBottomSheet = remember { mutableStateOf(false) }
    val currentLocation by model.currentLocation.collectAsStateWithLifecycle()
    val addressFilter by model.addressFilter.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberBottomSheetScaffoldState()
    // The map's back arrow is hidden while the sheet is fully expanded and shown in any other
    // sheet state.
    val isVisibleBackButton = scaffoldState.bottomSheetState.currentValue != SheetValue.Expanded
    val keyboardController = LocalSoftwareKeyboardController.current


    // Page 0 lists the car parks, page 1 shows the details of the selected one.
    val pagerState = rememberPagerState(pageCount = { 2 })
    // Resets the search: it empties the filter, drops the sheet to its peek height, hides the
    // overlay card and closes the keyboard. The cancel action and a place pick both use it.
    fun onCancelSearch() {
        // Clear the address filter
        model.updateAddressFilter("")
        coroutineScope.launch { scaffoldState.bottomSheetState.partialExpand() }
        // Hide the detail
        openBottomSheet.value = false
        // Hide keyboard
        keyboardController?.hide()
    }

    // Keyed on the sheet value, so each time the sheet reaches Expanded the overlay card is
    // closed; this stops the card and the full sheet from showing together.
    LaunchedEffect(scaffoldState.bottomSheetState.currentValue) {
        if (scaffoldState.bottomSheetState.currentValue == SheetValue.Expanded) {
            openBottomSheet.value = false
        }
    }

    // The sheet peeks at 148dp, and the pager fills 80 percent of the available height.
    BottomSheetScaffold(
        sheetContent = {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxHeight(0.8f)
            ) { page ->
                if (page == 0) {
                    // itemClick is built on each composition of page 0 from the model, the list,
                    // the selection callback and the sheet and pager states.
                    val itemClick = SubscriptorMapsItemClick(model, puntos, onLocationSelected, coroutineScope, openBottomSheet, scaffoldState, pagerState)
                    // A place pick first resets the search and then asks the model for that place
                    // by id. A car park row is turned into an index with indexOf, which uses
                    // equality and returns the first match, or -1 if the item is absent.
                    SubscripotorListStationsContent(
                        locations = puntos,
                        places = placesUI,
                        boolean = scaffoldState.bottomSheetState.currentValue == SheetValue.Expanded,
                        filter = addressFilter,
                        onCancelClick = { onCancelSearch() },
                        onFilterChange = { model.updateAddressFilter(it) },
                        onPlaceClick = { onCancelSearch(); model.getPlaceInfo(it.id) },
                        onItemClick = { itemClick(puntos.indexOf(it)) }
                    )
                } else {
                    // Page 1 composes only when a selection exists; its back action scrolls the
                    // pager to page 0.
                    locationSelected?.let {
                        DetailsContent(it, model.locationLoading) { coroutineScope.launch { pagerState.scrollToPage(0) } }
                    }
                }
            }
        },
        scaffoldState = scaffoldState,
        sheetPeekHeight = 148.dp,
        sheetContainerColor = apparka_color13
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // Positional arguments: the back arrow follows isVisibleBackButton, a marker tap
            // selects puntos at its index, and both a map tap and a user gesture move close the
            // card. The centered callback does nothing here.
            MapContent(
                location = currentLocation,
                changeMarker = model.changeMarker,
                list = puntos,
                isVisibleBackButton,
                onBackClick,
                { index ->
                    onLocationSelected(puntos[index])
                    // The selection is set before the card flag, and the card below reads
                    // locationSelected from the parent once the model updates it.
                    openBottomSheet.value = true
                },
                { openBottomSheet.value = false },
                { openBottomSheet.value = false },
                {}
            )
        }

        // Drawn after the map in the scaffold content, so the card sits on top of it; it needs
        // both the flag and a non-null selection.
        if (openBottomSheet.value) {
            locationSelected?.let {
                ShowDetail(
                    it,
                    model.locationLoading,
                    onDone,
                    { openBottomSheet.value = false }
                )
            }

        }
    }
}

/**
 * A 360x170 card with the car park's image, name, address and availability, a close icon wired to
 * onCancel, and a button wired to onRefresh.
 */
@Composable
private fun ShowDetail(
    model: ParkingModel,
    locationLoading: Boolean = true,
    onRefresh: () -> Unit,
    onCancel: () -> Unit,
) {

    // The surface colour with alpha 0 makes the full-size box transparent, and the card is aligned
    // to its top centre.
    Box(
        modifier = Modifier
            .background(
                color = MaterialTheme.colorScheme.surface.copy(
                    alpha = 0f
                )
            )
            .fillMaxHeight()
            .fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        // With a fixed width of 360dp and a 120dp image, about 240dp is left for the text column.
        Card(
            modifier = Modifier
                .padding(top = 60.dp)
                .size(width = 360.dp, height = 170.dp),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
        ) {

            val context = LocalContext.current
            // Loads model.image at its original size, with the same empty-station icon used for
            // both the placeholder and the error image, and crossfades in.
            val painter =
                rememberAsyncImagePainter(
                    ImageRequest.Builder(context)
                        .data(model.image)
                        .size(Size.ORIGINAL)
                        .placeholder(R.drawable.icons_station_empty)
                        .error(R.drawable.icons_station_empty)
                        .crossfade(true)
                        .build(),
                )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painter,
                    contentDescription = stringResource(R.string.image_default_content_description),
                    modifier = Modifier.size(width = 120.dp, height = 170.dp),
                    contentScale = ContentScale.Crop
                )
                Column(
                    modifier = Modifier
                        .padding(
                            start = 12.dp,
                            top = 8.dp,
                            end = 10.dp,
                            bottom = 2.dp
                        )
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.background(Color.White),
                        verticalAlignment = Alignment.Bottom
                    ) {
                        // Weight 1f gives the name all width left beside the 20dp close icon, and
                        // a single ellipsized line keeps a long name from pushing the icon out.
                        Text(
                            text = model.name,
                            modifier = Modifier.weight(1f),
                            style = apparkaLabel03Style700.copy(lineHeight = 18.sp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Image(
                            painter = painterResource(id = R.drawable.icons_close),
                            contentDescription = stringResource(R.string.image_default_content_description),
                            modifier = Modifier
                                .clickable { onCancel() }
                                .height(20.dp)
                                .width(20.dp)
                                .zIndex(1f),
                            contentScale = ContentScale.FillHeight

                        )
                    }
                    Spacer(modifier = Modifier.height(2.dp))
                    AddressStation(model)
                    Spacer(modifier = Modifier.height(2.dp))
                    // While locationLoading is true a spinner replaces the availability line;
                    // otherwise disponibilidad is inserted as text into the formatted string.
                    if (locationLoading) {
                        ApparkaCircularProgressIndicator(
                            Modifier
                                .padding(start = 0.dp)
                                .size(20.dp)
                        )
                    } else {
                        Text(
                            text = stringResource(
                                R.string.maps_screen_details_content_label07,
                                model.disponibilidad.toString()
                            ),
                            modifier = Modifier.padding(start = 0.dp),
                            style = apparkaLabel04Style400.copy(lineHeight = 18.sp),
                            maxLines = 2
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))

                    // onRefresh is wired to onDone, which goes on to the purchase form.
                    ApparkaButton(
                        text = stringResource(R.string.subcriptor_register_labe02),
                        modifier = Modifier
                            .height(33.dp)
                            .padding(end = 10.dp),
                        onClick = { onRefresh() }
                    )
                }
            }
        }
    }
}

/**
 * Shows a Google map with an optional user pin and car park markers, an optional back arrow, and
 * camera recentring on location.
 */
@Composable
private fun MapContent(
    location: Location?,
    changeMarker: Boolean = true,
    list: List<ParkingModel>?,
    flagBack: Boolean = true,
    onBack: () -> Unit,
    onSelectNFCViewUI: ((Int) -> Unit)? = null,
    onSelectNFCMap: ((LatLng) -> Unit)? = null,
    onMapMoving: (() -> Unit)? = null,
    onLocationCentered: () -> Unit
) {
    // Fixed fallback coordinates are used whenever location is null, both for the initial camera
    // and for the recentring below.
    val localLocation = LatLng(
        location?.latitude ?: -12.0464,
        location?.longitude ?: -77.0428,
    )

    // Only applied on the first composition; the state is saveable
    val cameraPositionState = rememberCameraPositionState {
        // Zoom 6 is only the starting view; later location changes move the camera through the
        // effect below, not through this block.
        position = CameraPosition.fromLatLngZoom(localLocation, 6f)
    }

    // Keyed on isMoving, so it runs when movement starts and when it stops. Only a move that began
    // with a user gesture reports onMapMoving, so the animate call below never triggers it.
    LaunchedEffect(cameraPositionState.isMoving) {
        if (cameraPositionState.isMoving) {
            // Si el movimiento fue por acción del usuario, actualizar estado
            if (cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE) {
                onMapMoving?.invoke()
            }
        }
    }

    location?.let {
        // Keyed on latitude only: the recentring runs again when the latitude changes, and a new
        // location with the same latitude but another longitude does not recentre.
        LaunchedEffect(it.latitude) {
            // Calcula la posición centrada con zoom global
            val centeredCameraPosition = CameraPosition(
                LatLng(localLocation.latitude, localLocation.longitude), // Latitud y longitud del usuario
                15f, // Nivel de zoom
                0f, // Ángulo de vista (tilt)
                0f  // Bearing (rotación de cámara)
            )

            // Realiza la animación de recentrado
            try {
            // Animates to zoom 15 with no tilt or bearing over 100 ms; onLocationCentered runs
            // only if the animation completes.
            cameraPositionState.animate(
                CameraUpdateFactory.newCameraPosition(centeredCameraPosition),
                100
            )
            onLocationCentered()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a cancelled effect stops, rather than falling
                // into the fallback that snaps the camera.
                throw e
            } catch (e: Exception) {
                // Si falla la animación, posiciona la cámara directamente (as MapsScreen does)
                cameraPositionState.position = centeredCameraPosition
            }
        }
    }

    // Usar Box para superponer la imagen sobre el mapa
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // zIndex 1 keeps the arrow above the map, which is declared after it in the same Box.
        if (flagBack) {
            Image(
                painter = painterResource(id = R.drawable.icons_arrow_left),
                contentDescription = stringResource(R.string.image_default_content_description),
                modifier = Modifier
                    .padding(start = 16.dp, top = 60.dp)
                    .size(44.dp)
                    .zIndex(1f)
                    .clickable { onBack() },
                contentScale = ContentScale.FillBounds
            )
        }
        // A tap on the map passes the tapped LatLng to onSelectNFCMap; the caller uses it to close
        // the card.
        GoogleMap(
            modifier = Modifier.matchParentSize(),
            cameraPositionState = cameraPositionState,
            onMapClick = onSelectNFCMap
        ) {
            // The user pin needs a location, changeMarker true and a provider other than
            // "default". It gets index -1 and no click callback, so tapping it selects nothing.
            if (location != null && changeMarker && location.provider != "default") {
                // Definir las coordenadas
                val markerCoordinates = LatLng(location.latitude, location.longitude)
                // Crear un Marker
                MapMarker(
                    context = LocalContext.current,
                    lng = markerCoordinates,
                    title = "",
                    iconResource = R.drawable.icons_map_pin_red,
                    index = -1,
                    imageURL = ""
                )
            }
            // Each car park's list position is used as its marker tag and click index, so the
            // index matches puntos when the caller passes that same list.
            if (!list.isNullOrEmpty()) {
                list.forEachIndexed { index, item ->
                    // Definir las coordenadas
                    val markerCoordinates = LatLng(item.latitude, item.longitude)

                    // Two flags choose among four pins: isPortalesParking picks blue over orange,
                    // and isEnUna picks the enuna variant. For example isEnUna false with
                    // isPortalesParking true gives the plain blue pin.
                    val icon = if (!item.isEnUna) {
                        if (item.isPortalesParking) {
                            R.drawable.icons_map_pin_blue
                        } else {
                            R.drawable.icons_map_pin_orange
                        }
                    } else {
                        if (item.isPortalesParking) {
                            R.drawable.icons_map_pin_blue_enuna
                        } else {
                            R.drawable.icons_map_pin_orange_enuna
                        }
                    }
                    MapMarker(
                        context = LocalContext.current,
                        lng = markerCoordinates,
                        title = item.name,
                        iconResource = icon,
                        index = index,
                        imageURL = item.image,
                        onSelectNFCViewUI = onSelectNFCViewUI
                    )
                }
            }
        }
    }
}

/**
 * Renders a drawable resource into an ARGB_8888 bitmap at its intrinsic size and wraps it for a
 * map marker; it returns null when the resource cannot be loaded.
 */
private fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor? {
    // Cargar el Drawable desde el recurso
    val drawable = ContextCompat.getDrawable(context, vectorResId) ?: return null

    // Configurar los límites del Drawable
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

    // Crear un Bitmap con las dimensiones del Drawable
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )

    // Dibujar el Drawable en el Bitmap
    val canvas = Canvas(bitmap)
    // Drawing uses the bounds set above, so the drawable fills the bitmap exactly.
    drawable.draw(canvas)

    // Crear un BitmapDescriptor para el Marker
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

/**
 * Places one marker with an icon rendered from iconResource; when that icon is null the Maps
 * library's default marker is used. A click reports index through onSelectNFCViewUI, and returning
 * true tells the Maps SDK the click was handled, so its default info window and camera move do not
 * run.
 */
@Composable
private fun MapMarker(
    context: Context,
    lng: LatLng,
    title: String,
    iconResource: Int,
    index: Int,
    imageURL: String,
    onSelectNFCViewUI: ((Int) -> Unit)? = null
) {

    // Obtener el icono personalizado
    val markerIcon = bitmapDescriptorFromVector(context, iconResource)

    // The marker position comes straight from lng, the coordinates passed in for this marker.
    val markerState = MarkerState(position = lng)

    // Crear un Marker
    Marker(
        state = markerState,
        icon = markerIcon,
        tag = index,
        title = title,
        onClick = {
            onSelectNFCViewUI?.invoke(index)
            // Retornar true para indicar que el clic fue manejado
            true
        }
    )
}
