package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the bottom navigation view, a text view and the ConstraintLayout root. The root comes last
 * in the constructor, after the FrameLayout.
 */
public final class NavigationBinding {
  public final BottomNavigationView navigationView;
  public final TextView textView;
  public final ConstraintLayout root;
  public NavigationBinding(@NonNull FrameLayout flIncontent, @NonNull BottomNavigationView navigationView, @NonNull TextView textView, @NonNull ConstraintLayout root) {
    this.navigationView = navigationView;
    this.textView = textView;
    this.root = root;
  }

}
