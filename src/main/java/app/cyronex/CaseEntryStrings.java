package app.cyronex;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * String lookups of the case entries.
 */
public final class CaseEntryStrings {
    /** The string resource id in the view's resources; expression names the lookup in the null check. */
    public static String getStringResource(View view, int id, String expression) {
      String text = view.getResources().getString(id);
      Intrinsics.checkNotNullExpressionValue(text, expression);
      return text;
    }
}
