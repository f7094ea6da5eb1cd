/*
 * Inflates fragment_ble_setting_wifi_network and binds its nine child views by id. inflate creates
 * the layout and picks its ConstraintLayout root. The private constructor then resolves each field
 * through find, which throws on a missing id, so a binding exists only when every view was found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.sytevel.traceteams.R;
import com.sytevel.traceteams.modules.cases.ui.BleCaseComponent;
import com.sytevel.traceteams.shared.ui.CentricCirclesView;

/**
 * Views of fragment_ble_setting_wifi_network: the case joining a Wi-Fi network, the router, and
 * the happy or sad outcome.
 */
public final class FragmentBleSettingWifiNetworkBinding {
  public final ConstraintLayout root;
  public final TextView titleLbl;
  public final TextView subTitleLbl;
  public final CentricCirclesView centricCirclesView;
  public final BleCaseComponent bleCaseComponent;
  public final ImageView routerImageView;
  public final ImageView hoorayImageView;
  public final ImageView sadImageView;
  public final Button againBut;
  public final TextView cancelBut;

  /**
   * Called only from inflate. The lookups run in field order, and the first missing view aborts
   * construction with the exception thrown by find.
   */
  private FragmentBleSettingWifiNetworkBinding(ConstraintLayout root) {
    this.root = root;
    titleLbl = find(root, R.id.titleLbl);
    subTitleLbl = find(root, R.id.subTitleLbl);
    centricCirclesView = find(root, R.id.centricCirclesView);
    bleCaseComponent = find(root, R.id.bleCaseComponent);
    routerImageView = find(root, R.id.routerImageView);
    hoorayImageView = find(root, R.id.hoorayImageView);
    sadImageView = find(root, R.id.sadImageView);
    againBut = find(root, R.id.againBut);
    cancelBut = find(root, R.id.cancelBut);
  }

  @NonNull
  public static FragmentBleSettingWifiNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ble_setting_wifi_network, parent, attachToParent);
    // When attached, LayoutInflater.inflate returns the parent, so the new layout is taken as the
    // parent's last child. Otherwise the returned view is the layout root itself. When
    // attachToParent is true, parent must not be null.
    return new FragmentBleSettingWifiNetworkBinding((ConstraintLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root));
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, int id) {
    // The cast is unchecked. A view of the wrong class under the id is not caught here; it shows
    // up as a ClassCastException where the result is assigned to a typed field.
    T view = (T) ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // The message gives the id by its resource name, in the package:id/name form, rather than as
      // the raw integer.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
