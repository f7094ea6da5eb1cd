/*
 * Clickable text span that forwards each click to a callback, passing along the URLSpan it wraps.
 */
package app.trace;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LinkSpan extends ClickableSpan {
  public final URLSpan span;
  public final Function1<URLSpan, Unit> callback;
  
  @Override
  public final void onClick(View view) {
    // A null view throws here, before the callback runs.
    Intrinsics.checkNotNullParameter(view, "view");
    this.callback.invoke(span);
  }
  
  public LinkSpan(Function1<? super URLSpan, Unit> callback, URLSpan span) {
    super();
    this.callback = (Function1) callback;
    this.span = span;
  }
}
