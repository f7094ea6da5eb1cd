/*
 * A bottom-sheet dialog that collects a numeric code from ten digit buttons and a backspace
 * button, shows the code with a blinking cursor, and hands resultText to dismissListener when it
 * closes. onCreateDialog inflates the layout, checks that every required view exists, builds the
 * binding and wires the keypad. blinkCursor and updateCodeDisplay then work only through that
 * binding, and they do nothing while getDialog() is null. The blink is a self-reposting loop on
 * handler: onResume starts it, and onPause and onDismiss stop it by clearing all pending posts.
 * messageResId and imageResId are read only while the dialog is built, so callers set them before
 * it is created.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import actions.ActionClickListener;
import binding.CodeInputBinding;
import app.trace.AppUtils;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sytevel.traceteams.R;

import java.util.Iterator;

/**
 * Extends BottomSheetDialogFragment, so super.onCreateDialog supplies a BottomSheetDialog;
 * onCreateDialog relies on this when it casts the dialog to reach its behavior.
 */
public final class CodeInputDialog extends BottomSheetDialogFragment {
    
    public static final int DEFAULT = 0;
    
    // Binding
    public CodeInputBinding binding;
    
    /**
    * Dismiss listener, called when dialog is dismissed
    * callback: String - the result text
    */
    public Function1<? super String, Unit> dismissListener;
    
    // Result passed to the dismiss listener
    public String resultText;
    // Title string resource ID, 0 keeps the layout's title
    public int messageResId;
    // Image resource ID, 0 hides the image
    public int imageResId;
    
    // Digits entered so far
    public String code = "";
    // Handler driving the cursor blink
    public final Handler handler;
    
    /**
     * Wraps blinkCursor as a Function0 so the handler can repost the same object each tick.
     * Unit.INSTANCE is returned only because Function0 must yield a value.
     */
    final class BlinkRunnable extends Lambda implements Function0 {
        /**
         * Delegates to blinkCursor, which toggles the cursor and schedules this same object again,
         * so one instance drives the whole blink loop.
         */
        @Override
        public final Object invoke() {
            CodeInputDialog.this.blinkCursor();
            return Unit.INSTANCE;
        }
        
        BlinkRunnable() {
            // Arity 0 matches the no-argument invoke of Function0.
            super(0);
        }
    }
    
    // Cursor blink callback
    public final BlinkRunnable dismissRunnable;
    
    /**
     * Binds handler to the looper of the thread that constructs the dialog, so every blink tick
     * and the view change it makes run on that thread's queue.
     */
    public CodeInputDialog() {
        // returns the looper object associated with the current thread
        Looper loop = Looper.myLooper();
        // create handler
        this.handler = new Handler(loop);
        // blink code
        this.dismissRunnable = new BlinkRunnable();
    }
    
    // toggles the cursor visibility and schedules the next toggle
    public final void blinkCursor() {
        // Once getDialog() is null it returns without rescheduling, which ends the loop. Otherwise
        // it flips cursorView's alpha: any value above 0, such as 1.0, becomes 0.0, and 0.0
        // becomes 1.0.
        if (this.getDialog() != null) {
            View cursor = this.binding.cursorView;
            
            // set transparency here
            cursor.setAlpha(!(this.binding.cursorView.getAlpha() > 0.0F) ? 1.0F : 0.0F);
            // Queues the next tick 600 ms ahead, so the cursor is shown for 600 ms and hidden for
            // 600 ms, a 1.2 s cycle, until onPause or onDismiss clears the queue.
            this.handler.postDelayed(new LambdaRunnable(this.dismissRunnable), 600L);
        }
    }
    
    // update the code view
    public final void updateCodeDisplay() {
        // Does nothing before the dialog exists. The label changes only when this runs, so it has
        // to be called after every change to code.
        if (this.getDialog() != null) {
            // The whole code goes into the single label digit1lbl, for example "0371" after four
            // presses.
            this.binding.digit1lbl.setText(this.code);
            // with at least 4 digits, show background, enable the OK button, and add padding
            if (this.code.length() >= 4) {
                // Four or more digits count as complete. "037" keeps OK disabled and the label
                // plain, while "0371" adds the rounded background, enables OK and pads both sides.
                this.binding.digit1lbl.setBackground(this.getResources().getDrawable(R.drawable.rounded_6dp_light_primary, null));
                this.binding.okButton.setEnabled(true);
                AppUtils.Helpers helpers = AppUtils.helpers;
                Context context = this.requireContext();
                // The horizontal padding is the value dpToPixels returns for 5 dp, truncated to an
                // int, so any fractional pixel is dropped.
                int padding = (int) helpers.dpToPixels(5.0F, context);
                // set padding
                this.binding.digit1lbl.setPadding(padding, 0, padding, 0);
            } else {
                // Below four digits, including the empty start, every change made above is undone,
                // so deleting the fourth digit returns the label to its plain look and disables OK
                // again.
                this.binding.okButton.setEnabled(false);
                this.binding.digit1lbl.setBackground(null);
                this.binding.digit1lbl.setPadding(0, 0, 0, 0);
            }
        }
    }
    
    /**
     * Called when dialog is created
     * Sets up click listeners, number pad, and other misc UI
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The superclass creates a BottomSheetDialog, and its content is replaced further down
        // with the inflated layout.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // Counter for the keypad loop further down; each digit button receives the current value
        // before it is incremented.
        int digit = 0;
        // Inflated without a parent, so the view is attached only when setContentView runs.
        View contentView = inflater.inflate(R.layout.dialog_code_input, null, false);
        // missingId always holds the ID about to be looked up. If any lookup returns null, control
        // falls through to the throw at the end with that ID, so the message names the first
        // missing view.
        int missingId = R.id.buttonNum0;
        Button buttonNum0 = (Button) ViewBindings.findChildViewById(contentView, R.id.buttonNum0);
        if (buttonNum0 != null) {
            missingId = R.id.buttonNum1;
            Button buttonNum1 = (Button) ViewBindings.findChildViewById(contentView, R.id.buttonNum1);
            if (buttonNum1 != null) {
                missingId = R.id.buttonNum2;
                Button buttonNum2 = (Button) ViewBindings.findChildViewById(contentView, R.id.buttonNum2);
                if (buttonNum2 != null) {
                    missingId = R.id.buttonNum3;
                    Button buttonNum3 = (Button) ViewBindings.findChildViewById(contentView, R.id.buttonNum3);
                    if (buttonNum3 != null) {
                        missingId = R.id.buttonNum4;
                        Button buttonNum4 = (Button) ViewBindings.findChildViewById(contentView, R.id.buttonNum4);
                        if (buttonNum4 != null) {
                            missingId = R.id.buttonNum5;
                            Button buttonNum5 = (Button) ViewBindings.findChildViewById(contentView, R.id.buttonNum5);
                            if (buttonNum5 != null) {
                                missingId = R.id.buttonNum6;
                                Button buttonNum6 = (Button) ViewBindings.findChildViewById(contentView, R.id.buttonNum6);
                                if (buttonNum6 != null) {
                                    missingId = R.id.buttonNum7;
                                    Button buttonNum7 = (Button) ViewBindings.findChildViewById(contentView, R.id.buttonNum7);
                                    if (buttonNum7 != null) {
                                        missingId = R.id.buttonNum8;
                                        Button buttonNum8 = (Button) ViewBindings.findChildViewById(contentView, R.id.buttonNum8);
                                        if (buttonNum8 != null) {
                                            missingId = R.id.buttonNum9;
                                            Button buttonNum9 = (Button) ViewBindings.findChildViewById(contentView, R.id.buttonNum9);
                                            if (buttonNum9 != null) {
                                                missingId = R.id.buttonNumBack;
                                                ImageView buttonNumBack = (ImageView) ViewBindings.findChildViewById(contentView, R.id.buttonNumBack);
                                                if (buttonNumBack != null) {
                                                    missingId = R.id.cursorView;
                                                    View cursorView = ViewBindings.findChildViewById(contentView, R.id.cursorView);
                                                    if (cursorView != null) {
                                                        missingId = R.id.deviceImg;
                                                        ImageView deviceImg = (ImageView) ViewBindings.findChildViewById(contentView, R.id.deviceImg);
                                                        if (deviceImg != null) {
                                                            missingId = R.id.digit1lbl;
                                                            TextView digit1lbl = (TextView) ViewBindings.findChildViewById(contentView, R.id.digit1lbl);
                                                            if (digit1lbl != null) {
                                                                missingId = R.id.linearLayout7;
                                                                // These five layouts are checked for presence only
                                                                // and are not kept in the binding.
                                                                if ((LinearLayout) ViewBindings.findChildViewById(contentView, R.id.linearLayout7) != null) {
                                                                    missingId = R.id.linearLayoutButtons1;
                                                                    if ((LinearLayout) ViewBindings.findChildViewById(contentView, R.id.linearLayoutButtons1) != null) {
                                                                        missingId = R.id.linearLayoutButtons2;
                                                                        if ((LinearLayout) ViewBindings.findChildViewById(contentView, R.id.linearLayoutButtons2) != null) {
                                                                            missingId = R.id.linearLayoutButtons3;
                                                                            if ((LinearLayout) ViewBindings.findChildViewById(contentView, R.id.linearLayoutButtons3) != null) {
                                                                                missingId = R.id.linearLayoutButtons4;
                                                                                if ((LinearLayout) ViewBindings.findChildViewById(contentView, R.id.linearLayoutButtons4) != null) {
                                                                                    missingId = R.id.okButton;
                                                                                    Button okButton = (Button) ViewBindings.findChildViewById(contentView, R.id.okButton);
                                                                                    if (okButton != null) {
                                                                                        missingId = R.id.titleLbl;
                                                                                        TextView titleLbl = (TextView) ViewBindings.findChildViewById(contentView, R.id.titleLbl);
                                                                                        if (titleLbl != null) {
                                                                                            // The root itself must be a ConstraintLayout; any
                                                                                            // other root type fails this cast with a
                                                                                            // ClassCastException.
                                                                                            ConstraintLayout rootLayout = (ConstraintLayout) contentView;
                                                                                            // The views are passed in the order they were looked
                                                                                            // up, without the five layouts, and that order has
                                                                                            // to match CodeInputBinding's constructor
                                                                                            // parameters.
                                                                                            this.binding = new CodeInputBinding(rootLayout, buttonNum0, buttonNum1,
                                                                                                    buttonNum2, buttonNum3, buttonNum4, buttonNum5,
                                                                                                    buttonNum6, buttonNum7, buttonNum8, buttonNum9,
                                                                                                    buttonNumBack, cursorView, deviceImg, digit1lbl, okButton,
                                                                                                    titleLbl);
                                                                                            dialog.setContentView(rootLayout);
                                                                                            
                                                                                            this.binding.okButton.setOnClickListener(new ActionClickListener(this, 1));
                                                                                            // Starts disabled because code is empty;
                                                                                            // updateCodeDisplay enables it once four digits are
                                                                                            // present.
                                                                                            this.binding.okButton.setEnabled(false);
                                                                                            // This cast holds because a
                                                                                            // BottomSheetDialogFragment's dialog is a
                                                                                            // BottomSheetDialog.
                                                                                            BottomSheetBehavior<FrameLayout> behavior = ((BottomSheetDialog) dialog).getBehavior();
                                                                                            if (behavior != null) {
                                                                                                // Skipping the collapsed state and setting state 3,
                                                                                                // BottomSheetBehavior.STATE_EXPANDED, opens the
                                                                                                // sheet fully, and a downward drag hides it instead
                                                                                                // of stopping half open.
                                                                                                behavior.setSkipCollapsed(true);
                                                                                                behavior.setState(3);
                                                                                            }
                                                                                            
                                                                                            // Each array index equals the digit its button
                                                                                            // enters, so the loop can assign digits by position.
                                                                                            Button[] buttons = new Button[10];
                                                                                            buttons[0] = this.binding.buttonNum0;
                                                                                            buttons[1] = this.binding.buttonNum1;
                                                                                            buttons[2] = this.binding.buttonNum2;
                                                                                            buttons[3] = this.binding.buttonNum3;
                                                                                            buttons[4] = this.binding.buttonNum4;
                                                                                            buttons[5] = this.binding.buttonNum5;
                                                                                            buttons[6] = this.binding.buttonNum6;
                                                                                            buttons[7] = this.binding.buttonNum7;
                                                                                            buttons[8] = this.binding.buttonNum8;
                                                                                            buttons[9] = this.binding.buttonNum9;
                                                                                            // Iterates a list over the array in index order,
                                                                                            // which keeps digit in step with the button
                                                                                            // position.
                                                                                            Iterator iterator = ArraysKt.toList(buttons).iterator();
                                                                                            
                                                                                            while (iterator.hasNext()) {
                                                                                                Button button = (Button) iterator.next();
                                                                                                // each button enters its own digit 0-9
                                                                                                String digitText = String.valueOf(digit);
                                                                                                // Each listener captures its own digit string;
                                                                                                // buttonNum7, at index 7, gets "7".
                                                                                                button.setOnClickListener(new DigitClickListener(this, digitText));
                                                                                                ++digit;
                                                                                            }
                                                                                            
                                                                                            // click listener for the backspace button
                                                                                            this.binding.buttonNumBack.setOnClickListener(new BackspaceClickListener(this));
                                                                                            // set title for the device
                                                                                            if (this.messageResId != 0) {
                                                                                                // A nonzero messageResId replaces the layout's title
                                                                                                // text.
                                                                                                this.binding.titleLbl.setText(this.messageResId);
                                                                                            }
                                                                                            
                                                                                            if (this.imageResId != 0) {
                                                                                                this.binding.deviceImg.setImageResource(this.imageResId);
                                                                                            // no image: hide the image view
                                                                                            } else {
                                                                                                // GONE rather than INVISIBLE, so the missing image
                                                                                                // takes no space in the sheet.
                                                                                                View imageView = this.binding.deviceImg;
                                                                                                imageView.setVisibility(View.GONE);
                                                                                            }
                                                                                            
                                                                                            return dialog;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // Reached only when a lookup above returned null; getResourceName turns missingId into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(missingId)));
    }
    
    // Called when the dialog is dismissed
    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The listener runs after the superclass handles the dismissal. It receives resultText as
        // it stands, which is null if the field was never assigned, and a null dismissListener
        // just skips the call.
        super.onDismiss(dialog);
        // checks if passed listener is null
        Function1<? super String, Unit> listener = dismissListener;
        if (listener != null) {
            listener.invoke(resultText);
        }
        // stop the cursor blink
        handler.removeCallbacksAndMessages(null);
    }
    
    @Override
    public final void onPause() {
        super.onPause();
        // Passing null removes every pending post on handler, so the blink loop stops while the
        // dialog is paused.
        handler.removeCallbacksAndMessages(null);
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // Restarts the blink loop. Because onPause cleared the queue, this does not stack a second
        // loop on top of an old one.
        this.blinkCursor();
    }
}
