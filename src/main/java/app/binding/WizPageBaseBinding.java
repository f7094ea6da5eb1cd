/*
 * Inflates the wizard page frame and looks up its two children, or accepts them ready-made through
 * the public constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sytevel.traceteams.R;

/**
 * Holds the frame of every wizard page (wizpage_base): the subtitle and the page's content layout.
 */
public final class WizPageBaseBinding {
  public final LinearLayout root;
  public final FrameLayout pageContentLayout;
  public final TextView titleLbl;

  public WizPageBaseBinding(@NonNull LinearLayout root, @NonNull FrameLayout pageContentLayout, @NonNull TextView titleLbl) {
    this.root = root;
    this.pageContentLayout = pageContentLayout;
    this.titleLbl = titleLbl;
  }

  /** Inflates without a parent; the page adds the root itself. */
  public static WizPageBaseBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's own layout parameters are not applied. The returned view is
    // the new root itself, so no child-index lookup is needed.
    View rootView = inflater.inflate(R.layout.wizpage_base, null, false);
    // missingId always holds the id currently being looked up, so whichever lookup fails is the
    // one named in the exception at the end.
    int missingId = R.id.pageContentLayout;
    FrameLayout pageContentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, missingId);
    if (pageContentLayout != null) {
      missingId = R.id.titleLbl;
      TextView titleLbl = (TextView) ViewBindings.findChildViewById(rootView, missingId);
      if (titleLbl != null) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new WizPageBaseBinding((LinearLayout) rootView, pageContentLayout, titleLbl);
      }
    }
    // This line is reached when either child is missing. For example, with pageContentLayout
    // present but titleLbl absent, missingId is R.id.titleLbl here.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
  }
}
