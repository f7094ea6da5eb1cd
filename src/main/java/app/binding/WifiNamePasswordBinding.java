/*
 * Binds the Wi-Fi name and password dialog from an already inflated root. bind casts the root, and
 * the private constructor fills every field through find, so a binding exists only when all eight
 * child views are present. A missing id throws a NullPointerException naming it, and the first
 * missing one in field order is the one reported.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sytevel.traceteams.R;

/**
 * Views of dialog_wifi_name_password: the network, its name and password fields, an error line,
 * Cancel and OK.
 */
public final class WifiNamePasswordBinding {
  public final LinearLayout root;
  public final TextView wifiNameLbl;
  public final LinearLayout linearLayout0;
  public final EditText nameEdit;
  public final LinearLayout linearLayout;
  public final EditText passwordEdit;
  public final TextView errorLbl;
  public final Button cancelBut;
  public final Button okBut;

  private WifiNamePasswordBinding(LinearLayout root) {
    this.root = root;
    wifiNameLbl = find(root, R.id.wifiNameLbl);
    linearLayout0 = find(root, R.id.linearLayout0);
    nameEdit = find(root, R.id.nameEdit);
    linearLayout = find(root, R.id.linearLayout);
    passwordEdit = find(root, R.id.passwordEdit);
    errorLbl = find(root, R.id.errorLbl);
    cancelBut = find(root, R.id.cancelBut);
    okBut = find(root, R.id.okBut);
  }

  @NonNull
  public static WifiNamePasswordBinding bind(@NonNull View root) {
    // The cast throws ClassCastException if the root is not a LinearLayout, before any child
    // lookup runs.
    return new WifiNamePasswordBinding((LinearLayout) root);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, int id) {
    // This cast is unchecked, so a child of the wrong class is caught at the field assignment in
    // the constructor rather than here.
    T view = (T) ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
