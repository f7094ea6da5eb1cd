/*
 * Holds a RecyclerView and an image view from one ConstraintLayout as final fields; the root
 * layout itself is not kept by the binding.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding {
  public final RecyclerView recyclerView;
  public final ImageView imageView;
  public RecyclerBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView, @NonNull ImageView imageView) {
    this.recyclerView= recyclerView;
    this.imageView = imageView;
  }
}
