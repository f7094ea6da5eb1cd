package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the bottom navigation view, a text view and the ConstraintLayout header around it. The
 * header comes last in the constructor, after the FrameLayout.
 */
public final class NavigationBinding {
  public final BottomNavigationView navigationView;
  public final TextView textView;
  public final ConstraintLayout headerContainer;
  public NavigationBinding(@NonNull FrameLayout flIncontent, @NonNull BottomNavigationView navigationView, @NonNull TextView textView, @NonNull ConstraintLayout headerContainer) {
    this.navigationView = navigationView;
    this.textView = textView;
    this.headerContainer = headerContainer;
  }

}
