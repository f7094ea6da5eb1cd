/*
 * Parses a scanned string into a device type, the code with its recognised prefix removed, a
 * display form and the original string. The first constructor detects the type from an ordered
 * prefix table. The second takes the type directly and keeps the string whole.
 */
package app.ui;

import app.ble.PiCaseType;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ScanResult {
  public final PiCaseType deviceType;
  public final String code;
  public final String displayCode;
  public final String rawCode;

  public ScanResult(String s) {
    super();
    PiCaseType detectedType;
    PiCaseType deviceType = PiCaseType.Cam2L;

    // The first match wins, so the longer link prefix ending in X is checked before its shorter
    // form and its X is removed along with it.
    Pair[] tuples = new Pair[7];
    tuples[0] = new Pair("TRACECASE-", PiCaseType.Case);
    tuples[1] = new Pair("TRACECAM-", PiCaseType.Cam1L);
    tuples[2] = new Pair("TRACEX", deviceType);
    tuples[3] = new Pair("traceX", deviceType);
    tuples[4] = new Pair("https://scan.example/c?X", deviceType);
    tuples[5] = new Pair("https://scan.example/c?", deviceType);
    tuples[6] = new Pair("https://scan.example/t?", PiCaseType.Case);

    String stripped = s;
    detectedType = PiCaseType.Unknown;
    int count = tuples.length;

    // the first matching prefix decides the device type and is cut off
    for (int i = 0; i < count; ++i) {
      Pair prefix = tuples[i];
      // ignoreCase is false, so matching is case-sensitive, which is why both spellings of the X
      // prefix are listed.
      if (StringsKt.startsWith((String) stripped, (String) prefix.getFirst(), false)) {
        stripped = stripped.substring(((String)prefix.getFirst()).length());

        Intrinsics.checkNotNullExpressionValue(stripped, "this as java.lang.String).substring(startIndex)");
        detectedType = (PiCaseType) prefix.getSecond();
        break;
      }
    }

    this.deviceType = detectedType;
    this.rawCode = stripped;

    // Example: "TRACEXabc" gives type Cam2L, rawCode "abc" and displayCode "Xabc"; a string
    // matching no prefix keeps type Unknown, and rawCode and displayCode both equal the input.
    this.displayCode = detectedType == deviceType
            ? ('X' + stripped) : stripped;
    this.code = s;
  }

  /**
   * For an already known type, rawCode is the whole string, and Cam2L codes get the same X display
   * prefix as in the parsing constructor.
   */
  public ScanResult(String s, PiCaseType deviceType) {
    super();
    Intrinsics.checkNotNullParameter(s, "code");
    Intrinsics.checkNotNullParameter(deviceType, "deviceType");
    this.code = s;
    this.deviceType = deviceType;
    this.rawCode = s;

    this.displayCode = deviceType == PiCaseType.Cam2L
            ? ('X' + s) : s;
  }
}
