package pe.jaltavex.portales.features.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.LogoutReceiver
import pe.jaltavex.portales.components.OutlinedButton1
import pe.jaltavex.portales.components.ShowErrorDialog01
import pe.jaltavex.portales.components.ShowLoading

@Composable
@Preview
fun WelcomePreview() {
    WelcomeScreen(rememberNavController())
}

@Composable
fun WelcomeScreen(
    navController: NavController,
    viewModel: WelcomeViewModel = hiltViewModel()
) {
    val context = LocalContext.current

    LogoutReceiver(context, navController)

    val state by viewModel.uiState.collectAsStateWithLifecycle()

    ShowLoading(state.isLoading)

    // Only failures whose message contains neither "401" nor "Unauthorized" show this dialog. Any
    // failure matching either text shows no dialog from this screen.
    if (state.isFailure && !state.message.contains("401") && !state.message.contains("Unauthorized")
    ) {
        ShowErrorDialog01(
            state = state.showDialog,
            content = state.message,
            onDone = state.onAction,
        )
    }

    // The content shows only when data is exactly true. Null and false both take the navigation
    // branch.
    if (state.data == true) {
        WelcomeContent(navController = navController)
    } else {
        // Keyed on Unit, so the navigation starts once when this branch enters composition, not on
        // every recomposition. popUpTo(0) with inclusive clears the whole back stack, so Back from
        // HomeScreen cannot return here.
        LaunchedEffect(key1 = Unit) {
            navController.navigate("HomeScreen") {
                popUpTo(0) { inclusive = true }
            }
        }
    }

    // Keyed on Unit, so isLogged runs once when the screen first composes. Recompositions caused
    // by the uiState it updates do not trigger it again.
    LaunchedEffect(key1 = Unit) {
        viewModel.isLogged()
    }
}

@Composable
fun WelcomeContent(modifier: Modifier = Modifier, navController: NavController) {
    // This scroll state is remembered here and applied only to the button box further down. The
    // rest of the layout does not scroll.
    val scrollState = rememberScrollState()

    BoxWithConstraints(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
    ) {
        val paddingX = 16.dp
        val paddingY = 16.dp
        val imagenSize = 62.dp
        // The full available width is captured once here. The title and footer texts use it with
        // width(width), so they span the screen instead of their parent.
        val width = maxWidth

        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
        ) {


            // IMAGEN INFERIOR
            val (tvImagenInferior) = createRefs()

            // The image is pinned to the bottom-start corner at a fixed 100x175 dp. Crop fills
            // that box and trims whatever does not fit the ratio.
            Image(
                painter = painterResource(id = R.drawable.bg_verde),
                contentDescription = "Logo de la aplicación",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .constrainAs(tvImagenInferior) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }
                    .width(100.dp)
                    .height(175.dp)
            )

            // FORM.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .constrainAs(tvImagenInferior) {
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                contentAlignment = Alignment.BottomCenter
            ) {
                val (footer, form, logo, tvVersion) = createRefs()

                Image(
                    painter = painterResource(id = R.drawable.bg_form_00),
                    contentScale = ContentScale.Crop,
                    contentDescription = "Formulario",
                    modifier = Modifier.constrainAs(form) {
                        bottom.linkTo(parent.bottom)
                        top.linkTo(parent.top)

                        top.linkTo(tvVersion.bottom, margin = 16.dp)
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)
                    }
                )

                Image(
                    painter = painterResource(id = R.drawable.logo_120),
                    modifier = Modifier
                        .size(imagenSize)
                        .constrainAs(logo) {
                            // Top and bottom both link to form.top, which centres the logo on that
                            // edge. With the 62 dp size, 31 dp sits above the form's top edge and
                            // 31 dp below it.
                            top.linkTo(form.top)
                            bottom.linkTo(form.top)
                            end.linkTo(form.end, margin = paddingX)
                        },
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(Color.White),
                    alignment = Alignment.Center,
                    contentDescription = "Logo de la aplicación"
                )

                // Constraint guides.
                val guideLeft = createGuidelineFromStart(paddingX)
                val guideRight = createGuidelineFromEnd(paddingX)
                // This overload takes a Dp offset, not a fraction, so the guide sits 1.95 dp below
                // the top.
                val guideTop = createGuidelineFromTop(1.95f.dp)
                val guideBottom = createGuidelineFromBottom(68.dp)
                val guideFlux = createGuidelineFromBottom(0.1f.dp)
                val guideVertical = createGuidelineFromTop(0.8f.dp)

                Text(
                    text = "Acceda a Apparka gestiona para usar todas las funcionalidades de la etiqueta.".uppercase(),
                    textAlign = TextAlign.Start,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W900,
                    style = MaterialTheme.typography.bodyMedium,
                    color = Color.Black.copy(alpha = 0.45f),
                    modifier = Modifier.constrainAs(tvVersion) {
                        start.linkTo(guideLeft)
                        end.linkTo(guideRight)
                        top.linkTo(guideTop)
                        // With fillToConstraints the text width is the span between the two
                        // guides. On a 360 dp wide screen that is 360 − 16 − 16 = 328 dp.
                        width = Dimension.fillToConstraints
                    },
                    lineHeight = 13.sp,
                )

                // GUMADAU SUBTITULO
                Column(modifier = Modifier.constrainAs(tvImagenInferior) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    // The title column's bottom stays 8 dp above the form image's top edge.
                    bottom.linkTo(form.top, margin = 8.dp)

                }) {
                    // Both title texts share this style. The lineHeight passed to each Text takes
                    // precedence over the style, so each title keeps its own line height.
                    val textStyle = TextStyle(
                        fontFamily = FontFamily.Default,
                        fontWeight = FontWeight.W900,
                        fontSize = 80.sp, // Ajusta el tamaño de la fuente
                        textAlign = TextAlign.Center, // Alineación centrada
                        // Agregar sombra como borde
                        shadow = Shadow(
                            color = Color.Gray, // Color del borde
                            offset = Offset(-5f, -5f), // Desplazamiento del borde
                            blurRadius = 0.1f
                        )
                    )

                    Text(
                        text = "GUMADAU",
                        letterSpacing = (-1.0).sp,
                        style = textStyle,
                        color = Color.White,
                        lineHeight = 60.sp,
                        modifier = Modifier
                            .padding(8.dp)
                            .width(width)
                            .wrapContentHeight()
                            .align(Alignment.CenterHorizontally)
                    )
                    Text(
                        text = "SUBTITULO",
                        letterSpacing = (-1.0).sp,
                        style = textStyle,
                        lineHeight = 80.sp,
                        color = Color.White,
                        modifier = Modifier
                            .padding(8.dp)
                            .width(width)
                            .wrapContentHeight()
                            .align(Alignment.CenterHorizontally)
                    )
                }

                // trimMargin removes everything up to and including each leading '|' and drops the
                // blank first and last lines, so this yields a single line.
                val logoText = """
                    |ACUM PUES
                """.trimMargin()

                // After trimMargin this becomes three lines joined by line breaks, with no leading
                // spaces.
                val welcomeText = """
                    |BIENVENIDO
                    |A LA ETIQUETA
                    |ELECTRÓNICA
                """.trimMargin()

                Text(
                    text = welcomeText,
                    textAlign = TextAlign.Start,
                    fontSize = 26.sp,
                    lineHeight = 28.sp,
                    style = MaterialTheme.typography.headlineLarge,
                    fontWeight = FontWeight.W900,
                    color = Color.Black,
                    modifier = Modifier
                        .constrainAs(tvVersion) {
                            start.linkTo(guideLeft)
                            end.linkTo(guideRight)
                            // The 24 dp margin places this text 24 dp below guideTop, on top of
                            // the guide's own 1.95 dp offset.
                            top.linkTo(guideTop, margin = 24.dp)
                            width = Dimension.fillToConstraints
                        }
                )

                // Padding is applied before verticalScroll, so the 16 dp side insets stay fixed
                // while the content inside them scrolls.
                Box(
                    modifier = Modifier
                        .constrainAs(form) {
                            top.linkTo(tvVersion.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        }
                        .padding(horizontal = paddingX)
                        .verticalScroll(scrollState),
                ) {

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {

                        // Modifiers apply in order, so the 98 dp top padding adds to the 55 dp
                        // height. The first button takes 153 dp in total, with a 55 dp clickable
                        // face.
                        OutlinedButton1(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 98.dp)
                                .height(55.dp),
                            onClick = {
                            },
                            label = "  CONDUCIR/CONTROLAR",
                            enable = true
                        )

                        OutlinedButton1(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(55.dp),
                            onClick = {
                            },
                            label = "  TRANSPORTISTA",
                            enable = true
                        )

                        OutlinedButton1(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(55.dp),
                            onClick = {
                            },
                            label = "  EXPEDIDOR",
                            enable = true
                        )
                    }

                    // This text comes after the button column in the same Box, so it is drawn over
                    // the buttons. The rotation tilts it 3 degrees counter-clockwise around its
                    // centre.
                    Text(
                        text = logoText,
                        textAlign = TextAlign.Start,
                        fontSize = 110.sp,
                        lineHeight = 85.sp,
                        style = MaterialTheme.typography.headlineLarge,
                        fontWeight = FontWeight.W900,
                        letterSpacing = (-2).sp,
                        fontStyle = FontStyle.Italic,
                        modifier = Modifier
                            .padding(vertical = 0.dp, horizontal = 0.dp)
                            .rotate(-3f)
                            .align(Alignment.CenterStart)
                    )

                }

                // FOOTER
                val (ornament) = createRefs()
                // A zero offset puts the shadow directly behind the glyphs. The 0.1 blur leaves
                // only a faint grey edge around them.
                val textFooterStyle = TextStyle(
                    fontFamily = FontFamily.Default,
                    fontWeight = FontWeight.W900,
                    fontSize = 18.sp, // Ajusta el tamaño de la fuente
                    lineHeight = 18.sp, // Ajusta el altura de la línea
                    color = Color.White, // Color del texto
                    textAlign = TextAlign.Center, // Alineación centrada
                    // Agregar sombra como borde
                    shadow = Shadow(
                        color = Color.Gray, // Color del borde
                        offset = Offset(0f, 0f), // Desplazamiento del borde
                        blurRadius = 0.1f
                    )
                )

                val textFooter1Style = TextStyle(
                    fontFamily = FontFamily.Default,
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp, // Ajusta el tamaño de la fuente
                    lineHeight = 18.sp, // Ajusta el altura de la línea
                    color = Color.White, // Color del texto
                    textAlign = TextAlign.Center, // Alineación centrada
                )

                // The footer is a fixed 260 dp band pinned to the bottom-start corner. Its texts
                // overlap whatever else occupies that area.
                BoxWithConstraints(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(260.dp)
                        .constrainAs(ornament) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)

                        }
                ) {
                    // With Center arrangement the texts are vertically centred within the 260 dp
                    // band, less the 16 dp bottom padding.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        Text(text = "MUCHAS GRACIAS POR REGISTRAR TU INFORMACIÓN PERSONAL. LUEGO DE COMPLETAR TUS DATOS, PODRÁS ACCEDER A TODOS LOS BENEFICIOS DE GUMADAU SUBTITULO.".uppercase(),
                            style = textFooter1Style,
                            lineHeight = 16.sp,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .width(width)
                                .padding(bottom = 8.dp))

                        Text(text = "DATOS DE CONTACTO",
                            style = textFooterStyle,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .width(width)
                                .padding(bottom = 8.dp)
                        )

                        Text(text = "CELULAR: 000 000 000",
                            style = textFooter1Style,
                            lineHeight = 16.sp,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .width(width)
                        )

                        Text(text = " EMAIL: soporte@contacto.example",
                            style = textFooter1Style,
                            lineHeight = 16.sp,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .width(width)
                        )
                    }
                }
            }
        }
    }
}
