/*
 * Wraps a case for a selectable list and derives a case type and a preview-image URL from the
 * wrapped case.
 */
package app.ble;

import android.text.format.DateFormat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.sytevel.trace.lib.CameraSessionSet;
import com.sytevel.trace.lib.PiCase;
import com.sytevel.trace.lib.VsessionSet;
import com.sytevel.traceteams.MainApplication;
import com.sytevel.traceteams.R;

import java.util.Calendar;
import java.util.TimeZone;

public final class CaseListItem {
   public boolean selected;
   public PiCase picase;

   public CaseListItem(PiCase picase) {
      this.picase = picase;
   }

   public final PiCaseType getCaseType() {
      String name = this.picase.getName();
      Intrinsics.checkNotNullExpressionValue(name, "picase.name");
      // Matching is case-sensitive on a capital X. Names containing it give Cam2L and all others
      // give Case, so Cam1L and Unknown never come from here.
      boolean matches = StringsKt.contains(name, "X", false);

      PiCaseType type;
      if (matches) {
         type = PiCaseType.Cam2L;
      } else {
         type = PiCaseType.Case;
      }

      return type;
   }

   public final String getPreviewUrl(int index) {
      // get throws when index is out of range. A session with no cameras gives null rather than a
      // URL.
      VsessionSet session = (VsessionSet)this.picase.getVsessions().get(index);
      if (session.getCameras().isEmpty()) {
         return null;
      } else {
         Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
         // Session time is in seconds, so it is scaled to milliseconds. Because the calendar is in
         // UTC, the folder and file parts do not depend on the phone's time zone.
         calendar.setTimeInMillis(session.getTime() * 1000);
         String folder = DateFormat.format("", calendar).toString();
         // Builds base URL + date folder + "/" + case name + "/JPEG_" + case name + "_" + first
         // camera's id + "_" + formatted time.
         return MainApplication.instance.getString(R.string.camera_preview_url) + folder + "/" + this.picase.getName() + "/" + "JPEG_" + this.picase.getName() + "_" + ((CameraSessionSet)session.getCameras().get(0)).getCameraId() + "_" + DateFormat.format("", calendar).toString();
      }
   }
}
