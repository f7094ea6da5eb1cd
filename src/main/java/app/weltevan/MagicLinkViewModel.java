/*
 * Holds the state for requesting a magic link for the signed-in user. The constructor takes the
 * shared API client, creates a user-profile interactor bound to the current user's id with an
 * inner listener, and starts the live data with an empty MagicLink. requestMagicLink sends one
 * request at a time: it sets isRequesting before the call, and only the listener's
 * onMagicLinkCreated clears it. That callback then publishes the received token and url through
 * magicLinkLiveData.
 */
package app.weltevan;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sytevel.trace.lib.Player;
import com.sytevel.trace.lib.PlayerSession;
import com.sytevel.trace.lib.SoccerApi;
import com.sytevel.trace.lib.User;
import com.sytevel.trace.lib.UserProfileInteractor;
import com.sytevel.trace.lib.UserProfileInteractorListener;
import com.sytevel.trace.lib.WebToken;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.trace.TraceClient;

public final class MagicLinkViewModel extends ViewModel {
    public final SoccerApi api;
    public final UserProfileInteractor interactor;
    public final long userId;
    public final MutableLiveData<MagicLink> magicLinkLiveData;

    /**
     * True from requestMagicLink until the onMagicLinkCreated callback, and while it is set,
     * further requests are dropped. If the callback never arrives, no later request is sent.
     */
    public boolean isRequesting;

    public MagicLinkViewModel() {
        this.api = TraceClient.companion.getApi();
        this.interactor = api.createUserProfileInteractor(
               api.currentUser().getUserId(), new MagicLinkListener());
        this.userId = api.currentUser().getUserId();
        // The initial empty token makes hasToken false until a real link arrives.
        this.magicLinkLiveData = new MutableLiveData<>(new MagicLink("", ""));
    }

    public final void requestMagicLink() {
        if (!this.isRequesting) {
            this.isRequesting = true;
            this.interactor.createMagicLink("");
        }
    }

    public static final class MagicLink {
        public final String token;
        public final String url;

        public MagicLink(String token, String url) {
            this.token = token;
            this.url = url;
        }

        /**
         * Blank means empty or whitespace only, so a token of "  " also counts as missing.
         */
        public final boolean hasToken() {
            return !StringsKt.isBlank(this.token);
        }

        @Override
        public final String toString() {
            return "Magic(token=" + this.token + ", url=" + this.url + ')';
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MagicLink)) {
                return false;
            }
            MagicLink link = (MagicLink) other;
            if (!Intrinsics.areEqual(this.token, link.token)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.url, link.url)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines both fields the same way equals compares them, so equal links always
            // produce equal hashes.
            int result = this.token.hashCode() * 31;
            return this.url.hashCode() + result;
        }
    }

    public final class MagicLinkListener extends UserProfileInteractorListener {

        @Override
        public final void onMagicLinkCreated(String token, String url) {
            MagicLinkViewModel.this.isRequesting = false;
            // LiveData.setValue must run on the main thread. Null arguments become empty strings,
            // so a MagicLink never holds null.
            MagicLinkViewModel.this.magicLinkLiveData.setValue(new MagicLink(
                    token != null ? token : "",
                    url != null ? url : ""));
        }

        /**
         * The remaining callbacks are required by the listener type and do nothing here.
         */
        @Override
        public final void onSessionsChanged(ArrayList<PlayerSession> sessions) {
        }

        @Override
        public final void onLoadingCompleted() {
        }

        @Override
        public final void onLoadingStarted() {
        }

        @Override
        public final void onPlayerChanged(Player newPlayer) {
        }

        @Override
        public final void onWebToken(WebToken newWebToken) {
        }

        @Override
        public final void onUserChanged(User newUser) {
        }
    }
}
