package stubs.device;

import java.util.function.Consumer;

/**
 * Stand-in for the phone's camera and its barcode reader (README: "Stand-ins"). The app's scanner
 * (CameraPreview) opens it instead of CameraX and ML Kit when the setting "apparka.camera" names
 * this class; the code held up to the camera ({@link #show}) is read once and handed on to the
 * scanner, as a scan does.
 */
public final class CameraScanner {
  private static volatile String held;

  private CameraScanner() {
  }

  /** Holds a ticket's or voucher's code up to the camera. */
  public static void show(String code) {
    held = code;
  }

  /** The scanner opens the camera: the code held up to it, if any, is read and handed on. */
  public static void open(Consumer<String> onScanned) {
    String code = held;
    held = null;
    if (code != null) onScanned.accept(code);
  }
}
