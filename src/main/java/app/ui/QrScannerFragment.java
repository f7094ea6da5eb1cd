/*
 * Shows a camera preview that keeps decoding QR codes and collects one scan result per supported
 * device type, then passes the whole map to onScanCompleteListener once every supported type has a
 * result. onCreateView builds the binding that every other method reads. onViewCreated configures
 * the decoder and the type icons, then resets the collected state. onCodeScanned records each
 * result, swaps the matching type icon and plays a short confirmation animation before it checks
 * for completion. supportedTypes should be set before the view is created, because onViewCreated
 * reads it to decide which type icons are shown.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.sytevel.traceteams.R;

import app.ble.PiCaseType;
import app.binding.ScannerBinding;
import app.trace.SlackLogger;

import callbacks.ScanResultCallback;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class QrScannerFragment extends Fragment {
  public static final int DEFAULT_INDEX = 0;

  public ScannerBinding binding;
  public Function1<? super View, Unit> onViewReadyListener;
  /**
   * Keyed by device type, so a later scan of the same type replaces the earlier one; onViewCreated
   * swaps in a fresh empty map each time the view is created.
   */
  public LinkedHashMap<PiCaseType, ScanResult> scannedResults;
  public Function1<? super Map<PiCaseType, ScanResult>, Unit> onScanCompleteListener;

  /**
   * Holds original code strings; onViewCreated clears it and ScanEndListener removes a result's
   * code when its animation ends.
   */
  public final LinkedHashSet pendingCodes;
  /**
   * Defaults to Case and Cam2L. A scan is complete when scannedResults holds as many entries as
   * this set.
   */
  public Set<? extends PiCaseType> supportedTypes;

  /**
   * Starts with empty collections and the two default types, kept in insertion order Case then
   * Cam2L.
   */
  public QrScannerFragment() {
    this.pendingCodes = new LinkedHashSet();
    this.scannedResults = new LinkedHashMap();
    PiCaseType[] defaultTypes = new PiCaseType[2];
    defaultTypes[0] = PiCaseType.Case;
    defaultTypes[1] = PiCaseType.Cam2L;
    // sized for the two default types
    LinkedHashSet<PiCaseType> types = new LinkedHashSet<>(MapsKt.mapCapacity(2));
    for (int i = 0; i < 2; i++) {
      types.add(defaultTypes[i]);
    }
    this.supportedTypes = types;
  }

  /**
   * Throws through checkNotNull if called before onCreateView has set the binding.
   */
  public DecoratedBarcodeView getPreviewView() {
    ScannerBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    return binding.barcodeView;
  }

  /**
   * Updates the UI for one result, records it if allowed, then checks for completion; the check
   * waits for the confirmation animation to end, or runs at once when thirdImage is null.
   */
  public void onCodeScanned(ScanResult scanResult) {
    // Logs the full original string, including any prefix that ScanResult stripped.
    SlackLogger.INSTANCE.enqueue(":tada: Got correct QR code: " + scanResult.code, false);

    ScannerBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    if (binding.thirdImage != null) {
      binding.thirdImage.setImageResource(R.drawable.scan_ok);
    }

    binding = this.binding;
    Intrinsics.checkNotNull(binding);
    if (binding.thirdImage != null) {
      // Alpha is set to 0 before the image is shown, so it does not flash at full opacity before
      // the fade-in starts.
      binding.thirdImage.setAlpha(0.0F);
    }

    binding = this.binding;
    Intrinsics.checkNotNull(binding);
    if (binding.thirdImage != null) {
      binding.thirdImage.setVisibility(View.VISIBLE);
    }
    // Only Cam2L and Case have a scanned icon, and the icons change even when the result is later
    // not stored (unsupported type or rejected duplicate).
    if (scanResult.deviceType == PiCaseType.Cam2L) {
      binding = this.binding;
      Intrinsics.checkNotNull(binding);
      if (binding.firstImage != null) {
        binding.firstImage.setImageResource(R.drawable.wizard_cam_scanned);
      }
    }
    if (scanResult.deviceType == PiCaseType.Case) {
      binding = this.binding;
      Intrinsics.checkNotNull(binding);
      if (binding.secondImage != null) {
        binding.secondImage.setImageResource(R.drawable.wizard_case_scanned);
      }
    }

    // add a supported result unless the same code was already scanned for another device type
    if (this.supportedTypes.contains(scanResult.deviceType)) {
      Collection results = this.scannedResults.values();
      // For example, with a Cam2L result whose displayCode is Xabc already stored, a Case result
      // with displayCode Xabc is dropped, while another Cam2L Xabc just overwrites the same key.
      boolean found = false;
      for (Object next : results) {
        ScanResult thisScanResult = (ScanResult)next;

        // if types don't match but the code does, don't add
        if (Intrinsics.areEqual(thisScanResult.displayCode, scanResult.displayCode)
                && (thisScanResult.deviceType != scanResult.deviceType)) {
          found = true;
          break;
        }
      }

      if (!found) {
        // A put on an existing key leaves the size unchanged, so the size grows only when a new
        // type is added.
        scannedResults.put(scanResult.deviceType, scanResult);
      }
    }

    binding = this.binding;
    Intrinsics.checkNotNull(binding);
    if (binding.thirdImage != null) {
      final AnimatorSet animatorSet = new AnimatorSet();

      // The fade-in runs 300 ms; the fade-out waits 800 ms and then runs 200 ms, so the whole
      // confirmation lasts about 1.3 seconds.
      ObjectAnimator fadeInAndOut = ObjectAnimator.ofFloat(
              binding.thirdImage, "alpha", 0.0f, 1.0f);
      Intrinsics.checkNotNull(binding);
      fadeInAndOut.setDuration(300L);

      ObjectAnimator fadeOut = ObjectAnimator.ofFloat(
              binding.thirdImage, "alpha", 1.0f, 0.0f);
      Intrinsics.checkNotNull(binding);
      fadeOut.setDuration(200L);
      fadeOut.setStartDelay(800L);

      // playSequentially starts the fade-out only after the fade-in ends, so its start delay keeps
      // the image fully visible for 800 ms.
      animatorSet.playSequentially(new Animator[]{fadeInAndOut, fadeOut});
      animatorSet.addListener(new Animator.AnimatorListener() {
        @Override // android.animation.Animator.AnimatorListener
        public final void onAnimationCancel(Animator animator) {
          Intrinsics.checkNotNullParameter(animator, "animator");
        }
        @Override // android.animation.Animator.AnimatorListener
        public final void onAnimationEnd(Animator animator) {
          Intrinsics.checkNotNullParameter(animator, "animator");

          ScannerBinding binding2 = QrScannerFragment.this.binding;
          Intrinsics.checkNotNull(binding2);
          if (binding2.thirdImage != null) {
            binding2.thirdImage.setVisibility(View.GONE);
          }

            // This method stores results only under supported types, each as its own key, so equal
            // sizes mean every supported type has a result. Once complete, every later scan
            // invokes the listener again, because the size stays equal.
            if (QrScannerFragment.this.scannedResults.size()
                    == QrScannerFragment.this.supportedTypes.size()) {
              Function1<? super Map<PiCaseType, ScanResult>, Unit> listener = onScanCompleteListener;
              if (listener != null) {
                listener.invoke(scannedResults);
              }
            }
        }
          @Override
        public final void onAnimationRepeat(Animator animator) {
          Intrinsics.checkNotNullParameter(animator, "animator");
        }
          @Override
        public final void onAnimationStart(Animator animator) {
          Intrinsics.checkNotNullParameter(animator, "animator");
        }
      });
      animatorSet.start();
    } else if (this.scannedResults.size() == this.supportedTypes.size()) {
      Function1<? super Map<PiCaseType, ScanResult>, Unit> listener = this.onScanCompleteListener;
      if (listener != null) {
        listener.invoke(this.scannedResults);
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    View view = layoutInflater.inflate(R.layout.fragment_qr_code_scanner_zx, viewGroup, false);
    // i always holds the ID of the lookup in progress, so when a lookup returns null, the
    // exception after the nested checks names the missing view.
    int i = R.id.camTypeImg;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
    if (imageView != null) {
      i = R.id.caseTypeImg;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
      if (imageView2 != null) {
        i = R.id.imageView28;
        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView3 != null) {
          i = R.id.imageView29;
          ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
          if (imageView4 != null) {
            i = R.id.previewView;
            DecoratedBarcodeView decoratedBarcodeView = (DecoratedBarcodeView) ViewBindings.findChildViewById(view, i);
            if (decoratedBarcodeView != null) {
              i = R.id.scanResultImg;
              ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
              if (imageView5 != null) {
                // The layout root is cast directly, so a root of another type fails with a
                // ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout)view;
                this.binding = new ScannerBinding(constraintLayout, imageView, imageView2,
                        decoratedBarcodeView, imageView5);
                return constraintLayout;
              }
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: " + resourceName);
  }

  @Override
  public void onPause() {
    super.onPause();
    ScannerBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    // Stops the camera and decoding while the fragment is not in the foreground; onResume restarts
    // them.
    binding.barcodeView.pause();
  }

  @Override
  public void onResume() {
    super.onResume();
    ScannerBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    binding.barcodeView.resume();
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, bundle);
    // The listener receives the view before the decoder, status view and icons are configured.
    Function1<? super View, Unit> listener = this.onViewReadyListener;
    if (listener != null) {
      listener.invoke(view);
    }

    ScannerBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    // Limits decoding to QR codes, so other barcode formats are ignored.
    binding.barcodeView.setDecoderFactory(
            new DefaultDecoderFactory(SetsKt.setOf(BarcodeFormat.QR_CODE)));

    binding = this.binding;
    Intrinsics.checkNotNull(binding);
    // hand the scan callback to the barcode view and start decoding
    DecoratedBarcodeView previewView = binding.barcodeView;
    ScanResultCallback callback = new ScanResultCallback(this);
    // decodeContinuous keeps delivering every decode to the callback instead of stopping after the
    // first.
    previewView.decodeContinuous(callback);

    binding = this.binding;
    Intrinsics.checkNotNull(binding);
    View findViewById = binding.barcodeView.getStatusView();
    Intrinsics.checkNotNullExpressionValue(findViewById, "binding.previewView.statusView");
    findViewById.setVisibility(View.GONE);
    binding = this.binding;
    Intrinsics.checkNotNull(binding);
    findViewById = binding.secondImage;
    Intrinsics.checkNotNullExpressionValue(findViewById, "binding.caseTypeImg");
    // A type icon is shown only when its type is supported; with the defaults, both icons are
    // shown.
    findViewById.setVisibility(this.supportedTypes.contains(PiCaseType.Case) ? View.VISIBLE : View.GONE);

    binding = this.binding;
    Intrinsics.checkNotNull(binding);
    findViewById = binding.firstImage;
    Intrinsics.checkNotNullExpressionValue(findViewById, "binding.camTypeImg");
    findViewById.setVisibility(this.supportedTypes.contains(PiCaseType.Cam2L) ? View.VISIBLE : View.GONE);

    binding = this.binding;
    Intrinsics.checkNotNull(binding);
    // Both icons reset to pending, so a recreated view does not keep the scanned icons.
    binding.firstImage.setImageResource(R.drawable.wizard_cam_pending);

    binding = this.binding;
    Intrinsics.checkNotNull(binding);
    binding.secondImage.setImageResource(R.drawable.wizard_case_pending);

    // Clears earlier scans, so each newly created view starts a fresh round.
    this.scannedResults = new LinkedHashMap();
    this.pendingCodes.clear();
  }


}
