/*
 * Runs the magic-link login screen. onCreateView binds six child views, onViewCreated wires send
 * and close and observes the view model's linkResult, and onDestroyView drops the binding. A
 * result pair's first element says whether the link went out. On success the info text names the
 * address held in the view model; on failure the error text shows the message or a stock one. The
 * progress view is hidden whenever a non-null result arrives.
 */
package com.sytevel.traceteams.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import app.binding.MagicLoginBinding;
import app.dialogs.MainScreenObserver;
import app.ui.BaseFragment;
import app.weltevan.DialogClickListener;
import com.sytevel.traceteams.R;
import login.MagicLoginViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Magic-link login: the user enters an e-mail address (DialogClickListener checks it and asks the
 * core to send the link) and the screen tells where the link went or why it was not sent. The view
 * model is the fragment's own, so each visit starts without an earlier result.
 */
public final class MagicLoginFragment extends BaseFragment {
	public static final int defaultFlag = 0;

	public MagicLoginBinding binding;
	/**
	 * The store is the fragment's own (getViewModelStore) and the factory producer is null, so the
	 * library's default factory creates the model.
	 */
	public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MagicLoginViewModel.class),
			this::getViewModelStore, null);

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		View root = inflater.inflate(R.layout.fragment_magic_login, container, false);
		// id is assigned inside each lookup's argument, so it always holds the id looked up last
		// and the exception names the first view that is missing.
		int id;
		View closeBut = ViewBindings.findChildViewById(root, (id = R.id.closeBut));
		if (closeBut != null) {
			View emailField = ViewBindings.findChildViewById(root, (id = R.id.emailField));
			if (emailField != null) {
				View errorText = ViewBindings.findChildViewById(root, (id = R.id.errorText));
				if (errorText != null) {
					View infoText = ViewBindings.findChildViewById(root, (id = R.id.infoText));
					if (infoText != null) {
						View progress = ViewBindings.findChildViewById(root, (id = R.id.progress));
						if (progress != null) {
							View sendBut = ViewBindings.findChildViewById(root, (id = R.id.sendBut));
							if (sendBut != null) {
								this.binding = new MagicLoginBinding((ConstraintLayout) root, (ImageView) closeBut, (EditText) emailField,
										(TextView) errorText, (TextView) infoText, progress, (Button) sendBut);
								return root;
							}
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		MagicLoginBinding currentBinding = this.binding;
		// binding was set in onCreateView, which runs before this method.
		Intrinsics.checkNotNull(currentBinding);
		// Send goes to DialogClickListener with variant 1; close pops this screen off the back
		// stack.
		currentBinding.sendBut.setOnClickListener(new DialogClickListener(this, 1));
		currentBinding.closeBut.setOnClickListener(v -> NavHostFragment.findNavController(this).popBackStack());

		// Shows where the link went, or why it was not sent; null is the reset before a request
		final class LinkResultHandler extends Lambda implements Function1 {
			@Override
			public final Object invoke(Object value) {
				Pair<Boolean, String> result = (Pair<Boolean, String>) value;
				MagicLoginBinding current = MagicLoginFragment.this.binding;
				// A null result is skipped, and so is any result that arrives once the binding has
				// been cleared.
				if (result != null && current != null) {
					current.progress.setVisibility(View.GONE);
					if (result.getFirst()) {
						// The address is read from the view model when the result is shown, not
						// from the pair, so the text shows whatever email holds at that moment.
						String email = ((MagicLoginViewModel) MagicLoginFragment.this.viewModel.getValue()).email;
						current.infoText.setText(getString(R.string.magic_link_sent, email));
					} else {
						String error = result.getSecond();
						// A null or empty message falls back to error_cant_send_link.
						current.errorText.setText(error == null || error.isEmpty() ? getString(R.string.error_cant_send_link) : error);
					}
				}
				return Unit.INSTANCE;
			}

			LinkResultHandler() {
				super(1);
			}
		}

		((MagicLoginViewModel) this.viewModel.getValue()).linkResult.observe(getViewLifecycleOwner(), new MainScreenObserver(new LinkResultHandler()));
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Cleared so the destroyed view tree is not kept while the fragment stays on the back
		// stack; the result handler checks binding for null for this reason.
		this.binding = null;
	}
}
