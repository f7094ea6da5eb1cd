/*
 * A numbered tracer tile that can be marked as selected: its inflated root gets a yellow border
 * while highlighted and a plain rect background otherwise. The constructor inflates and binds the
 * root and number label, and setHighlighted and setNumber later update those bound views.
 */
package com.sytevel.traceteams.shared.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.sytevel.traceteams.R;

import app.binding.TextOnlyBinding;

import java.util.Arrays;

public final class TracerSelectableComponent extends LinearLayout {

    public boolean highlighted;
 public int number;

 public final TextOnlyBinding binding;

 public TracerSelectableComponent(Context context, AttributeSet attrs) {
  super(context, attrs);
  // Inflated without attaching and then added explicitly, so view is the layout's own root rather
  // than this component.
  View view = LayoutInflater.from(getContext()).inflate(R.layout.viewpart_tracer_selectable, this, false);
  addView(view);
  int missingId = R.id.tracerBodyView;
  // Only the presence of tracerBodyView is checked; it is not kept. The layout root itself must be
  // a ConstraintLayout for the cast below.
  if (ViewBindings.findChildViewById(view, R.id.tracerBodyView) != null) {
   ConstraintLayout layout = (ConstraintLayout) view;
   TextView numberLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tracerNumLbl);
   if (numberLabel != null) {
    binding = new TextOnlyBinding(layout, numberLabel);
    setOrientation(0);
    // Matches the default highlighted value of false, so setHighlighted(false) has nothing to
    // change until the tile has been highlighted.
    layout.setBackgroundResource(R.drawable.background_rect);
    return;
   }
   missingId = R.id.tracerNumLbl;
  }
  String resourceName = view.getResources().getResourceName(missingId);
  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
 }

   public final boolean getHighlighted() {
  return TracerSelectableComponent.this.highlighted;
 }

 
   public final void setHighlighted(boolean value) {
  // Reloads the background only when the state actually changes.
  if ((value != TracerSelectableComponent.this.highlighted)) {
   TracerSelectableComponent.this.highlighted = value;
   ConstraintLayout location = TracerSelectableComponent.this.binding.root;
   int resId = value ? R.drawable.tracer_yellow_border : R.drawable.background_rect;
   location.setBackgroundResource(resId);
  }
 }

   public final int getNumber() {
  return TracerSelectableComponent.this.number;
 }

 
   public final void setNumber(int value) {
  TracerSelectableComponent.this.number = value;
  // Zero or negative numbers show "?", while 3 shows "3". String.format uses the default locale,
  // so the digits follow it.
  TracerSelectableComponent.this.binding.textView.setText(value <= 0 ? "?" : java.lang.String.format("%d", Arrays.copyOf(new Object[]{Integer.valueOf(value)}, 1)));
 }

 
   public final TextOnlyBinding getBinding() {
  return TracerSelectableComponent.this.binding;
 }
}
