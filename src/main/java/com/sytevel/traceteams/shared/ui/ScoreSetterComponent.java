/*
 * A horizontal score picker: a value label between two image buttons, inflated and bound in the
 * constructor. setScoreVal is the one method that changes the value. It accepts only values within
 * minValue..maxValue, refreshes the label, then notifies onValueChange. The button listeners
 * receive this component and are attached once, at construction.
 */
package com.sytevel.traceteams.shared.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.sytevel.traceteams.R;

import app.binding.LabelBinding;
import app.gameedit.ClickHandler;
import app.ui.ScoreIncrementListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScoreSetterComponent extends LinearLayout {

 public static final int ZERO = 0;

 /**
  * Called with the new value after each accepted setScoreVal, even when it equals the current
  * value. When null, no one is notified.
  */
 public Function1<? super Integer, Unit> onValueChange;

 /**
  * minValue and maxValue are inclusive bounds that only setScoreVal checks. Changing them does not
  * move a scoreVal that already lies outside the new range.
  */
 public int minValue;

 public int maxValue = 1000;

 public int scoreVal;

 public final LabelBinding binding;

 /**
  * Each lookup sets missingId first, so when a view is absent the exception names the first
  * missing one, checked in the order minus button, plus button, value label.
  */
 public ScoreSetterComponent(Context context, AttributeSet attrs) {
  super(context, attrs);
  LayoutInflater.from(getContext()).inflate(R.layout.component_score_setter, this);
  int missingId = R.id.minusScoreBut;
  ImageView minusButton = (ImageView) ViewBindings.findChildViewById(this, R.id.minusScoreBut);
  if (minusButton != null) {
   missingId = R.id.plusScoreBut;
   ImageView plusButton = (ImageView) ViewBindings.findChildViewById(this, R.id.plusScoreBut);
   if (plusButton != null) {
    missingId = R.id.valueLbl;
    TextView valueLabel = (TextView) ViewBindings.findChildViewById(this, R.id.valueLbl);
    if (valueLabel != null) {
     binding = new LabelBinding(minusButton, plusButton, valueLabel);
     // 0 is LinearLayout.HORIZONTAL.
     setOrientation(0);
     setBackgroundResource(R.drawable.button_transparent_gray_border_enabled);
     minusButton.setOnClickListener(new ClickHandler(this, 1));
     plusButton.setOnClickListener(new ScoreIncrementListener(this));
     // Shows the starting scoreVal, which is 0 because the field has no initializer.
     valueLabel.setText(String.valueOf(scoreVal));
     return;
    }
   }
  }
  String resourceName = getResources().getResourceName(missingId);
  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
 }

 
public final int getScoreVal() {
  return ScoreSetterComponent.this.scoreVal;
 }

 
public final void setScoreVal(int value) {
  // Out-of-range values are dropped silently. With minValue 0 and maxValue 1000, 1001 leaves
  // scoreVal, the label and the listener untouched. 7 sets the label to "7" and calls the listener
  // with 7.
  if ((value <= ScoreSetterComponent.this.maxValue) && (ScoreSetterComponent.this.minValue <= value)) {
   ScoreSetterComponent.this.scoreVal = value;
   ScoreSetterComponent.this.binding.labelText.setText(java.lang.String.valueOf(value));
   Function1<? super Integer, Unit> listener = ScoreSetterComponent.this.onValueChange;
   if (listener != null) {
    listener.invoke(value);
   }
  }
 }

 
public final int getMinValue() {
  return ScoreSetterComponent.this.minValue;
 }

 
public final void setMinValue(int value) {
  ScoreSetterComponent.this.minValue = value;
 }

 
public final int getMaxValue() {
  return ScoreSetterComponent.this.maxValue;
 }

 
public final void setMaxValue(int value) {
  ScoreSetterComponent.this.maxValue = value;
 }

 
public final void setOnValueChange(Function1<? super Integer, Unit> value) {
  onValueChange = value;
 }

 
public final Function1<Integer, Unit> getOnValueChange() {
  return (Function1<Integer, Unit>) onValueChange;
 }

 
public final LabelBinding getBinding() {
  return binding;
 }
}
