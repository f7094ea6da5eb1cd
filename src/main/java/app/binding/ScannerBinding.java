/*
 * Groups three image views and a DecoratedBarcodeView from the ZXing Android Embedded scanner
 * library under one ConstraintLayout, as final fields.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ScannerBinding {
  public final ImageView firstImage;

  public final ImageView secondImage;

  public final DecoratedBarcodeView barcodeView;

  public final ImageView thirdImage;

  /**
   * The barcode view is the third parameter, between the second and third images. The three
   * ImageView slots share a type, so order alone decides which field each lands in.
   */
  public ScannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull DecoratedBarcodeView barcodeView,
      @NonNull ImageView thirdImage) {
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.barcodeView = barcodeView;
    this.thirdImage = thirdImage;
  }

}
