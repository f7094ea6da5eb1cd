/*
 * Holds the root and five child views of the Bluetooth Wi-Fi list layout. The constructor only
 * stores what it is given, and every reference is final and non-null, so a binding belongs to one
 * inflated view tree. bleCaseComponent and centricCirclesView are typed as the app's own view
 * classes, so the layout must declare those classes for the casts that build a binding.
 */
package bindings;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sytevel.traceteams.modules.cases.ui.BleCaseComponent;
import com.sytevel.traceteams.shared.ui.CentricCirclesView;

/**
 * Views of fragment_ble_wifi_list: the connected case, the searching circles and the case's Wi-Fi
 * networks; listContainer is the layout holding them.
 */
public final class FragmentBleWifiListBinding {
  public final ConstraintLayout root;
  public final BleCaseComponent bleCaseComponent;
  public final TextView cancelBut;
  public final CentricCirclesView centricCirclesView;
  public final ConstraintLayout listContainer;
  /**
   * A RecyclerView shows no rows until an adapter and a layout manager have been set on it.
   */
  public final RecyclerView wifiListView;

  public FragmentBleWifiListBinding(@NonNull ConstraintLayout root,
      @NonNull BleCaseComponent bleCaseComponent, @NonNull TextView cancelBut,
      @NonNull CentricCirclesView centricCirclesView, @NonNull ConstraintLayout listContainer,
      @NonNull RecyclerView wifiListView) {
    this.root = root;
    this.bleCaseComponent = bleCaseComponent;
    this.cancelBut = cancelBut;
    this.centricCirclesView = centricCirclesView;
    this.listContainer = listContainer;
    this.wifiListView = wifiListView;
  }
}
