package pe.jaltavex.portales.features.scanner.screen

import android.util.Log
import android.util.Size
import android.view.ViewGroup
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import java.util.concurrent.Executors
import java.util.function.Consumer
import java.util.concurrent.TimeUnit

/**
 * Shows the back camera and analyses frames for barcodes. onScanned gets the raw value of the
 * first barcode found, and then every use case is unbound, so scanning stops after one result.
 */
@Composable
fun CameraPreview(
    modifier: Modifier = Modifier,
    flashFlag: Boolean = false,
    onScanned: (String) -> Unit = {},

    ) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Kept in state so that the Preview given the surface provider is the same one passed to
    // bindToLifecycle.
    val preview = remember {
        mutableStateOf<Preview?>(null)
    }

    // Variable para almacenar el valor del código de barras detectado
    val barCodeVal = remember {
        // Holds the last raw value passed to onScanned. It starts empty.
        mutableStateOf("")
    }

    val cameraControl = remember {
        mutableStateOf<CameraControl?>(null)
    }

    val isCameraInitialized = remember { mutableStateOf(false) }

    // Ejecutor de análisis: Utiliza un subproceso para procesar imágenes de forma asíncrona
    val analysisExecutor = remember { Executors.newSingleThreadExecutor() }

    DisposableEffect(analysisExecutor) {
        onDispose { analysisExecutor.shutdown() }
    }

    AndroidView(
        modifier = modifier, factory = { AndroidViewContext ->
            // Crear PreviewView
            val previewView = PreviewView(AndroidViewContext).apply {
                // FILL_CENTER fills the view and crops the frame edges. The analysed image is
                // therefore not cropped the same way as what the user sees.
                this.scaleType = PreviewView.ScaleType.FILL_CENTER
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Usar el modo de implementación compatible
                implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                // Recortar la vista a su contorno
                clipToOutline = true
            }
            previewView
        }, update = { previewView ->
            if (!isCameraInitialized.value) {
                // Post al layout para asegurarnos de que las dimensiones estén listas
                previewView.post {
                    // Runs after layout so that the width and height used below for the metering
                    // point factory are measured values. Read earlier, they can still be 0.
                    Log.d("CameraPreview", "PreviewView size: ${previewView.width} x ${previewView.height}")
                    // The setting "apparka.camera" names a stand-in for the camera and its barcode
                    // reader, which hands on the code held up to it as a scan does.
                    System.getProperty("apparka.camera")?.let { camera ->
                        isCameraInitialized.value = true
                        Class.forName(camera).getMethod("open", Consumer::class.java).invoke(null, Consumer<String> { onScanned(it) })
                        return@post
                    }
                    val cameraSelector: CameraSelector =
                        CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK)
                            .build()

                    // Obtén una instancia de ProcessCameraProvider para gestionar el ciclo de vida de la cámara
                    // La instancia se usa para vincular y desvincular los casos de uso al ciclo de vida de la cámara.
                    val cameraProvider =
                        ProcessCameraProvider.getInstance(context)

                    // Añade un escuchador para que se ejecute cuando la cámara esté lista para usarse.
                    cameraProvider.addListener({
                        // Inicialización de Preview
                        preview.value = Preview.Builder().build().apply {
                            setSurfaceProvider(previewView.surfaceProvider)
                        }

                        // Obtiene una instancia bloqueada de ProcessCameraProvider.
                        // ProcessCameraProvider es necesario para vincular el ciclo de vida de las cámaras al servicio del ciclo de vida.
                        // Esto asegura que la cámara esté disponible mientras se está utilizando.

                        val cameraProvider = cameraProvider.get() as ProcessCameraProvider

                        // Analizador de código de barras: Aquí pasas tu implementación personalizada de análisis de imágenes
                        val analyser = BarCodeAnalyser { barcodes ->
                            barcodes.getOrNull(0)?.rawValue?.let {
                                // Cerrar el escáner apenas se detecte un código válido
                                barCodeVal.value = it
                                // onScanned is called before the use cases are unbound, so the
                                // caller gets the value even if unbinding fails.
                                onScanned(it)
                                try {
                                    cameraProvider.unbindAll()
                                } catch (e: Exception) {
                                    // A failure to unbind is only logged. The scanned value has
                                    // already been delivered.
                                    Log.d("TAG", "CameraPreview: ${e.localizedMessage}")
                                }
                            }
                        }

                        // Construye el caso de uso de análisis de imagen con configuración de alta resolución
                        val imageAnalysis = ImageAnalysis
                            .Builder()
                            // Especifica la resolución para el análisis
                            .setResolutionSelector(
                                ResolutionSelector.Builder()
                                    .setResolutionStrategy(
                                        ResolutionStrategy(
                                            Size(1920, 1080), // Resolución 1080p
                                            ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER
                                        ) // Si 1080p no está disponible, usar la más cercana superior y, si no, la inferior
                                    )
                                    .build()
                            )
                            // ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST: asegura que solo se procese la imagen más reciente
                            // para evitar retrasos y mejorar el rendimiento
                            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                            .build()

                        // Asigna el ejecutor y el analizador de código de barras al caso de uso de análisis de imagen
                        imageAnalysis.setAnalyzer(analysisExecutor, analyser)

                        // Bloque try-catch para manejar posibles errores durante la vinculación de la cámara
                        try {
                            // Desvincula cualquier caso de uso previamente vinculado (limpia el estado anterior)
                            cameraProvider.unbindAll()

                            // Vincula los casos de uso (vista previa y análisis de imagen) al ciclo de vida del servicio.
                            // Esto permite que la cámara comience a capturar imágenes y las procese automáticamente.
                            val camera = cameraProvider.bindToLifecycle(
                                lifecycleOwner, // El ciclo de vida de la aplicación o componente
                                cameraSelector, // La cámara a utilizar (frontal/trasera)
                                preview.value, // Caso de uso: Vista previa de la cámara
                                imageAnalysis // Caso de uso: Análisis de imagen para detección de códigos de barras
                            )
                            val control = camera.cameraControl
                            val cameraInfo = camera.cameraInfo
                            cameraControl.value = control
                            // Set only after a successful bind. If bindToLifecycle throws, it
                            // stays false and a later update pass tries to start the camera again.
                            isCameraInitialized.value = true
                            // Applies the torch state captured when this setup was posted. Later
                            // changes to flashFlag go through the LaunchedEffect below.
                            control.enableTorch(flashFlag)

                            // Configurar el autofocus continuo — SIEMPRE, independientemente del flash
                            try {
                                // Configurar el foco para que se actualice automáticamente
                                val factory = SurfaceOrientedMeteringPointFactory(
                                    previewView.width.toFloat(),
                                    previewView.height.toFloat()
                                )

                                // Punto central para el foco
                                val centerPoint = factory.createPoint(
                                    previewView.width / 2f,
                                    previewView.height / 2f
                                )

                                // Activar el modo de foco continuo
                                val action = FocusMeteringAction.Builder(centerPoint)
                                    .setAutoCancelDuration(3, TimeUnit.SECONDS)
                                    .build()

                                // Iniciar el proceso de foco y medición de luz
                                control.startFocusAndMetering(action)

                                // The action focuses and meters on one point at the view's centre,
                                // and CameraX cancels it after 3 seconds. For a 1080 x 1920 view
                                // the point is (540, 960). The factory uses the same size, so this
                                // is always the middle of the preview.
                                Log.d("CameraPreview", "Autofocus continuo y exposición automática configurados")
                            } catch (e: Exception) {
                                // A metering failure is only logged. The bind is kept, so preview
                                // and analysis keep running.
                                Log.d("CameraPreview", "Error configurando autofocus: ${e.message}")
                            }
                        } catch (e: Exception) {
                            // A bind failure is only logged. Nothing is shown or analysed, and
                            // cameraControl stays null, so torch changes are ignored.
                            Log.d("TAG", "CameraPreview: ${e.localizedMessage}")
                        }

                    }, ContextCompat.getMainExecutor(context))
                }
            }
        }
    )

    // Actualizar el modo flash cuando cambia el valor de flashFlag
    LaunchedEffect(flashFlag) {
        // cameraControl is null until a bind succeeds. A flashFlag change made before that is
        // skipped here, and binding applies the flag itself.
        cameraControl.value?.let { control ->
            try {
                control.enableTorch(flashFlag)
                Log.d("CameraPreview", "Flash actualizado: $flashFlag")
            } catch (e: Exception) {
                Log.d("CameraPreview", "Error actualizando flash: ${e.message}")
            }
        }
    }
}
