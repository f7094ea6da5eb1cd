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

import androidx.fragment.app.p0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.j0_2;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.SignUpBinding;
import com.sytevel.traceteams.R;
import eg.l_2;
import fg.i_2;
import fg.j_2;
import fg.m_2;
import listeners.CloseClickListener;
import listeners.ConsumerObserver;
import login.MagicLoginViewModel;
import app.weltevan.ActionClickListener;
import app.ui.BaseFragment;

import java.util.Objects;

import l1.b_2;

/**
 * Sign-up screen. It reads its view model through the store and factory producers below and reacts
 * to that model's sign-up result.
 */
public final class SignUpFragment extends BaseFragment {
	
	public SignUpBinding binding;
	public final j0_2 viewModel = (j0_2) p0_2.c(this, m_2.a(MagicLoginViewModel.class),
			new SignUpFragment$StoreProducer(this), new SignUpFragment$FactoryProducer(this));
	public String email = "";
	public String firstName = "";
	public String lastName = "";
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Observed in onCreate with the fragment as owner, so one observer is registered per
		// fragment instance, not one per view creation.
		LiveData liveData = ((MagicLoginViewModel) this.viewModel.a()).signUpResult;
        // Shows an error on failure, otherwise moves on to the main screen
        final class LoginResultHandler extends j_2 implements l_2 {
            @Override
            public final Object a(Object value) {
                Boolean success = (Boolean) value;
                SignUpFragment fragment = SignUpFragment.this;
                int noArg = NO_ARG;
                Objects.requireNonNull(fragment);
                // A null result is ignored, so neither the error nor the navigation happens.
                if (success != null) {
                    if (!success) {
                        // On failure, show the error, hide the spinner and restore the button
                        // label so the user can try again.
                        SignUpBinding currentBinding = fragment.binding;
                        i_2.b(currentBinding);
                        currentBinding.errorText.setText(R.string.error_cant_signup);
                        currentBinding = fragment.binding;
                        i_2.b(currentBinding);
                        View progressBar = currentBinding.progressBar;
                        i_2.d(progressBar, "binding.progressBar");
                        // 8 is View.GONE.
                        progressBar.setVisibility(8);
                        currentBinding = fragment.binding;
                        i_2.b(currentBinding);
                        currentBinding.goButton.setText(R.string.lets_go_lbl);
                    } else {
                    	// A global action is used, so this navigation is valid from any
                    	// destination.
                    	NavHostFragment.findNavController(fragment).navigate(
                    			R.id.action_global_mainScreenFragment, null);
                	
                	}
                }

                return vf.j_2.a;
            }

            LoginResultHandler() {
                super(1);
            }
        }

        LoginResultHandler handler = new LoginResultHandler();
        liveData.observe(this, new ConsumerObserver(handler));
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		i_2.e(inflater, "inflater");
		// attachToRoot is false because the fragment attaches the returned view itself; true would
		// add it to the container twice.
		View root = inflater.inflate(R.layout.fragment_sign_up,
				container, false);
		String resourceName;
		int id;
		// Views are checked in this order and id keeps the last one tried, so the exception names
		// the first missing view. Some views are only required to exist and are not kept in the
		// binding.
		View found = b_2.a(root, (id = R.id.closeBut));
		if (found != null) {
			ImageView closeBut = (ImageView) found;
			found = b_2.a(root, (id = R.id.emailEdit));
			if (found != null) {
				EditText emailEdit = (EditText) found;
				found = b_2.a(root, (id = R.id.errorText));
				if (found != null) {
					TextView errorText = (TextView) found;
					found = b_2.a(root, (id = R.id.firstNameEdit));
					if (found != null) {
						EditText firstNameEdit = (EditText) found;
						found = b_2.a(root, (id = R.id.goButton));
						if (found != null) {
							Button goButton = (Button) found;
							found = b_2.a(root, (id = R.id.lastNameEdit));
							if (found != null) {
								EditText lastNameEdit = (EditText) found;
								found = b_2.a(root, (id = R.id.linearLayout4));
								if (found != null) {
									found = b_2.a(root, (id = R.id.linearLayout5));
									if (found != null) {
										found = b_2.a(root, (id = R.id.linearLayout6));
										if (found != null) {
											found = b_2.a(root, (id = R.id.progressBar));
											if (found != null) {
												ProgressBar progressBar = (ProgressBar) found;
												found = b_2.a(root, (id = R.id.textView3));
												if (found != null) {
													found = b_2.a(root, (id = R.id.view));
													if (found != null) {
														found = b_2.a(root, (id = R.id.view2));
														if (found != null) {
															// The layout root must be a FrameLayout, otherwise
															// this cast throws.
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
		// Reached only when one of the lookups returned null.
		resourceName = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + resourceName);
	}
	
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		i_2.e(view, "view");
		super.onViewCreated(view, savedInstanceState);
		SignUpBinding currentBinding = this.binding;
		i_2.b(currentBinding);
		// Listeners are attached here because the binding only exists once onCreateView has run.
		currentBinding.closeBut.setOnClickListener(new CloseClickListener(this));
		currentBinding = this.binding;
		i_2.b(currentBinding);
		currentBinding.goButton.setOnClickListener(new ActionClickListener(this, 1));
	}
	
	public static final int NO_ARG = 0;
}
