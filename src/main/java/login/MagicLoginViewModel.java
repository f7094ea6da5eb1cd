package login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sytevel.trace.lib.SoccerApi;
import com.sytevel.trace.lib.WelcomeInteractor;
import com.sytevel.trace.lib.WelcomeInteractorListener;

import app.trace.TraceClient;
import kotlin.Pair;

/**
 * Sign-up and magic-link login through the core's WelcomeInteractor. The core answers on the main
 * thread, so the listener sets the LiveData directly.
 */
public final class MagicLoginViewModel extends ViewModel {
    public final SoccerApi soccerApi = TraceClient.companion.getApi();
    /** TRUE when the account was created (or login completed) and the user is logged in, FALSE on failure. */
    public final MutableLiveData<Boolean> signUpResult = new MutableLiveData<>(null);
    /** (sent, error text) of the last magic-link request. */
    public final MutableLiveData<Pair<Boolean, String>> linkResult = new MutableLiveData<>(null);
    /** The address the magic link was last requested for. */
    public String email;
    /** The address of the sign-up in progress. */
    public String pendingEmail;
    private WelcomeInteractor auth;

    public final SoccerApi getApi() {
        return soccerApi;
    }

    public final WelcomeInteractor getAuth() {
        if (auth == null) {
            auth = soccerApi.createWelcomeInteractor(new WelcomeListener());
        }
        return auth;
    }

    @Override
    protected void onCleared() {
        if (auth != null) {
            auth.forceStop();
        }
    }

    private final class WelcomeListener extends WelcomeInteractorListener {
        @Override
        public void authenticationCompleted(boolean ok) {
            signUpResult.setValue(ok);
        }

        @Override
        public void magicLinkSent(boolean ok, String err) {
            linkResult.setValue(new Pair<>(ok, err));
        }
    }
}
