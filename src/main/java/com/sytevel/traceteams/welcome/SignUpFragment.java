/*
 * Sign-up screen that lazily obtains a MagicLoginViewModel kept in the activity's store and reacts
 * to its signUpResult. onCreate clears a stale result on fresh creation and registers the
 * observer. onCreateView inflates the layout and builds the binding, and onViewCreated attaches
 * the close and go button listeners. A false result shows an error and restores the button, true
 * navigates to the main screen, and null is ignored; the binding exists only after onCreateView,
 * and the observer relies on that order.
 */
package com.sytevel.traceteams.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import app.binding.SignUpBinding;
import com.sytevel.traceteams.R;
import listeners.CloseClickListener;
import login.MagicLoginViewModel;
import app.dialogs.MainScreenObserver;
import app.weltevan.ActionClickListener;
import app.ui.BaseFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SignUpFragment extends BaseFragment {
	
	/**
	 * Null until onCreateView succeeds; every use checks it with checkNotNull.
	 */
	public SignUpBinding binding;
	/**
	 * Created with the fragment but resolved on the first getValue, using the store and factory
	 * producers, so both resolve against the activity.
	 */
	public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MagicLoginViewModel.class),
			new SignUpFragment$StoreProducer(this), new SignUpFragment$FactoryProducer(this));
	public String email = "";
	public String firstName = "";
	public String lastName = "";
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before the reset below; it is the same LiveData object, so the observer still sees
		// the cleared value.
		LiveData liveData = ((MagicLoginViewModel) this.viewModel.getValue()).signUpResult;
		// The model is the activity's: a new form must not act on the result of an earlier
		// sign-up (after a logout it would open the main screen at once).
		if (savedInstanceState == null) {
			((MagicLoginViewModel) this.viewModel.getValue()).signUpResult.setValue(null);
		}
        // Shows an error on failure, otherwise moves on to the main screen
        final class LoginResultHandler extends Lambda implements Function1 {
            /**
             * Null means no result yet, including the value cleared in onCreate, and does nothing.
             * False writes the error text, hides the progress bar and puts the go button label
             * back. True navigates to the main screen by the global action.
             */
            @Override
            public final Object invoke(Object value) {
                Boolean success = (Boolean) value;
                SignUpFragment fragment = SignUpFragment.this;
                int noArg = NO_ARG;
                Objects.requireNonNull(fragment);
                if (success != null) {
                    if (!success) {
                        SignUpBinding currentBinding = fragment.binding;
                        Intrinsics.checkNotNull(currentBinding);
                        currentBinding.errorText.setText(R.string.error_cant_signup);
                        currentBinding = fragment.binding;
                        Intrinsics.checkNotNull(currentBinding);
                        View progressBar = currentBinding.progressBar;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                        progressBar.setVisibility(View.GONE);
                        currentBinding = fragment.binding;
                        Intrinsics.checkNotNull(currentBinding);
                        currentBinding.goButton.setText(R.string.lets_go_lbl);
                    } else {
                    	NavHostFragment.findNavController(fragment).navigate(
                    			R.id.action_global_mainScreenFragment, null);
                	
                	}
                }

                return Unit.INSTANCE;
            }

            LoginResultHandler() {
                super(1);
            }
        }

        LoginResultHandler handler = new LoginResultHandler();
        // The fragment is the owner, so values arrive only while it is at least started, which is
        // after onCreateView has set binding. Registering once in onCreate keeps a single observer
        // even when the view is recreated.
        liveData.observe(this, new MainScreenObserver(handler));
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// Not attached to container; the fragment framework adds the returned view itself.
		View root = inflater.inflate(R.layout.fragment_sign_up,
				container, false);
		String resourceName;
		int id;
		// Each lookup stores its id first, so when one returns null, id names the missing view for
		// the error below. All thirteen views must exist, though six of them are only checked and
		// not kept in the binding.
		View found = ViewBindings.findChildViewById(root, (id = R.id.closeBut));
		if (found != null) {
			ImageView closeBut = (ImageView) found;
			found = ViewBindings.findChildViewById(root, (id = R.id.emailEdit));
			if (found != null) {
				EditText emailEdit = (EditText) found;
				found = ViewBindings.findChildViewById(root, (id = R.id.errorText));
				if (found != null) {
					TextView errorText = (TextView) found;
					found = ViewBindings.findChildViewById(root, (id = R.id.firstNameEdit));
					if (found != null) {
						EditText firstNameEdit = (EditText) found;
						found = ViewBindings.findChildViewById(root, (id = R.id.goButton));
						if (found != null) {
							Button goButton = (Button) found;
							found = ViewBindings.findChildViewById(root, (id = R.id.lastNameEdit));
							if (found != null) {
								EditText lastNameEdit = (EditText) found;
								found = ViewBindings.findChildViewById(root, (id = R.id.linearLayout4));
								if (found != null) {
									found = ViewBindings.findChildViewById(root, (id = R.id.linearLayout5));
									if (found != null) {
										found = ViewBindings.findChildViewById(root, (id = R.id.linearLayout6));
										if (found != null) {
											found = ViewBindings.findChildViewById(root, (id = R.id.progressBar));
											if (found != null) {
												ProgressBar progressBar = (ProgressBar) found;
												found = ViewBindings.findChildViewById(root, (id = R.id.textView3));
												if (found != null) {
													found = ViewBindings.findChildViewById(root, (id = R.id.view));
													if (found != null) {
														found = ViewBindings.findChildViewById(root, (id = R.id.view2));
														if (found != null) {
															// The layout's root must be a FrameLayout or this
															// cast fails.
															FrameLayout layout = (FrameLayout) root;
															this.binding = new SignUpBinding(layout, closeBut, emailEdit, errorText, firstNameEdit, goButton, lastNameEdit, progressBar);
															return layout;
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
		// Reached only when a lookup failed; e.g. a layout without emailEdit reports that view's
		// resource name.
		resourceName = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + resourceName);
	}
	
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		SignUpBinding currentBinding = this.binding;
		Intrinsics.checkNotNull(currentBinding);
		currentBinding.closeBut.setOnClickListener(new CloseClickListener(this));
		currentBinding = this.binding;
		Intrinsics.checkNotNull(currentBinding);
		// The go button's handling lives in ActionClickListener, which is given this fragment.
		currentBinding.goButton.setOnClickListener(new ActionClickListener(this, 1));
	}
	
	public static final int NO_ARG = 0;
}
