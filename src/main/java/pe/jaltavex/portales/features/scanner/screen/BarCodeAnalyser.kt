/*
 * Sends CameraX frames to an ML Kit barcode scanner and reports a detection to the callback.
 * Frames are dropped and closed at once while a scan is running or after a detection. The scan's
 * complete listener clears the running flag and closes the frame, so frames reach the scanner one
 * at a time.
 */
package pe.jaltavex.portales.features.scanner.screen

import android.util.Log
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class BarCodeAnalyser(private val onBarcodeDetected: (List<Barcode>) -> Unit) : ImageAnalysis.Analyzer {
    /**
     * No shown code clears this flag, so after the first reported detection every later frame is
     * dropped.
     */
    private var barcodeDetected = false
    private var isProcessing = false

    private val barcodeScanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
            .build()
    )

    @androidx.annotation.OptIn(ExperimentalGetImage::class)
    override fun analyze(image: ImageProxy) {
        if (barcodeDetected) {
            image.close()
            return
        }

        if(isProcessing){
            image.close()
            return
        }

        val imageToAnalyse = image.image?.let { mediaImage ->
            isProcessing = true
            val inputImage =
                InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees)
            barcodeScanner.process(inputImage)
                .addOnSuccessListener { barcodes: List<Barcode> ->
                    if(barcodes.isNotEmpty()){
                        // A detection counts only if the first barcode has a non-null raw value,
                        // yet the whole list is passed on.
                        barcodes.getOrNull(0)?.rawValue?.let {
                            barcodeDetected = true
                            onBarcodeDetected(barcodes)
                        }
                    }

                }
                .addOnFailureListener {
                    Log.d("TAG", "BarcodeAnalyser: Something went wrong ${it.toString()}")
                }
                .addOnCompleteListener {
                    // Release the frame so the next one can be analysed
                    isProcessing = false
                    // The complete listener runs after success or failure, so the frame is
                    // released either way.
                    try {
                        mediaImage.close()
                    } catch (e: Exception) {
                        Log.d("TAG", "Error closing image: ${e.message}")
                    }
                    image.close()
                }
        }
        // This is null when the proxy holds no media image, and that frame is closed here instead
        // of by the listener.
        if(imageToAnalyse == null) {
            image.close()
            isProcessing = false
        }
    }

}
