/*
 * Inflates a single-label wizard page layout and binds its one text view, throwing
 * NullPointerException with the resource name if the label is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.sytevel.traceteams.R;

public final class JustTextBinding {
  public final ConstraintLayout root;
  public final TextView textView;
  public JustTextBinding(@NonNull ConstraintLayout root, @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  public static JustTextBinding inflate(LayoutInflater inflater){
    // The root is inflated without a parent, so the caller attaches it. The later cast requires
    // the layout's root element to be a ConstraintLayout.
    View rootView=inflater.inflate(R.layout.wizpage_just_text,null,false);
    TextView textView;
    if((textView=(TextView)ViewBindings.findChildViewById(rootView, R.id.textLbl))==null){
      throw new NullPointerException("Missing required view with ID: "+rootView.getResources().getResourceName(R.id.textLbl));
    }
    return new JustTextBinding((ConstraintLayout)rootView,textView);
  }
}
