/*
 * Welcome screen with a login button and a text built from an HTML string resource. onCreateView
 * inflates the layout and keeps the button and text view in the binding. onViewCreated sets the
 * login listener and parses the HTML. It then swaps each URL span for a LinkSpan built from the
 * original span and a handler that navigates to the sign-up screen.
 */
package com.sytevel.traceteams.welcome;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import app.binding.ButtonTextBinding;
import com.sytevel.traceteams.R;
import app.trace.AppUtils;
import app.trace.LinkSpan;
import app.ui.BaseFragment;

import listeners.LoginClickListener;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WelcomeFragment extends BaseFragment {
	
	public ButtonTextBinding binding;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are optional; without a bundle nothing is read.
		Bundle arguments = this.getArguments();
		if (arguments != null) {
			String param1 = arguments.getString("param1");
			String param2 = arguments.getString("param2");
		}
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		View root = inflater.inflate(R.layout.fragment_welcome,
				container, false);
		FrameLayout layout = (FrameLayout) root;
		String resourceName;
		int id;
		// The id is assigned before each lookup so that a missing view is named in the exception.
		// imageView3 and textView10 must exist, though the binding keeps only the button and the
		// text view.
		View found = ViewBindings.findChildViewById(root, (id = R.id.imageView3));
		if (found != null) {
			ImageView imageView = (ImageView) found;
			found = ViewBindings.findChildViewById(root, (id = R.id.loginBut));
			if (found != null) {
				Button loginBut = (Button) found;
				found = ViewBindings.findChildViewById(root, (id = R.id.textView));
				if (found != null) {
					TextView textView = (TextView) found;
					found = ViewBindings.findChildViewById(root, (id = R.id.textView10));
					if (found != null) {
						this.binding = new ButtonTextBinding(layout, loginBut, textView);
						return layout;
					}
				}
			}
		}
		
		// Only reached when a lookup returned null.
		resourceName = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + resourceName);
	}
	
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		ButtonTextBinding currentBinding = this.binding;
		Intrinsics.checkNotNull(currentBinding);
		currentBinding.button.setOnClickListener(new LoginClickListener(this));
		AppUtils.Helpers helpers = AppUtils.helpers;
		currentBinding = this.binding;
		Intrinsics.checkNotNull(currentBinding);
		TextView textView = currentBinding.textView;
		Intrinsics.checkNotNullExpressionValue(textView, "binding.textView");
		String html =
				this.getResources().getString(R.string.contact_your_team_here);
		Intrinsics.checkNotNullExpressionValue(html, "resources.getString(R.st\u2026g.contact_your_team_here)");
		
        // Opens the sign-up screen when a link in the text is tapped
        final class LinkClickHandler extends Lambda implements Function1 {
            /**
             * Ignores the tapped span's URL and always navigates to the sign-up screen.
             */
            @Override
            public final Object invoke(Object value) {
                URLSpan clicked = (URLSpan) value;
                Intrinsics.checkNotNullParameter(clicked, "it");
                WelcomeFragment fragment = WelcomeFragment.this;
                Objects.requireNonNull(fragment);
				NavHostFragment.findNavController(fragment).navigate(
						R.id.action_welcomeFragment_to_signUpFragment, null);
                return Unit.INSTANCE;
            }

            LinkClickHandler() {
                super(1);
            }
        }

        LinkClickHandler handler = new LinkClickHandler();
        CharSequence spanned;
		// Flag 0 is the legacy HTML mode; anchor tags in the resource become URLSpan objects.
		spanned = Html.fromHtml(html, 0);
        Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(html, Html.FROM_HTML_MODE_LEGACY)");
        // Copied into a mutable builder because the spans must be replaced in place.
        SpannableStringBuilder s = new SpannableStringBuilder(spanned);
        URLSpan[] urls = s.getSpans(0, spanned.length(), URLSpan.class);
        Intrinsics.checkNotNullExpressionValue(urls, "urls");
		URLSpan[] spans = urls;
		// The count comes from the array taken before the loop, so removing spans inside it
		// neither skips nor repeats any.
		int count = urls.length;

		// Replace every URL span with one that runs the handler instead of opening a link
		for(int index = 0; index < count; ++index) {
			URLSpan urlSpan = spans[index];
			Intrinsics.checkNotNullExpressionValue(urlSpan, "span");
			int start = s.getSpanStart(urlSpan);
			int end = s.getSpanEnd(urlSpan);
			int flags = s.getSpanFlags(urlSpan);
			// The new span keeps the old range and flags; e.g. a link on characters 20 to 24 stays
			// on exactly those characters.
			s.setSpan(new LinkSpan(handler, urlSpan), start, end, flags);
			s.removeSpan(urlSpan);
		}

        textView.setText((CharSequence)s);
        // Without a LinkMovementMethod, taps would not reach the clickable spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

    public static final int NO_ARG = 0;

}
