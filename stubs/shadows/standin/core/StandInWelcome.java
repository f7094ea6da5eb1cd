package standin.core;

import com.sytevel.trace.lib.JsValue;
import com.sytevel.trace.lib.Sport;
import com.sytevel.trace.lib.Token;
import com.sytevel.trace.lib.User;
import com.sytevel.trace.lib.WelcomeInteractor;
import com.sytevel.trace.lib.WelcomeInteractorListener;

import java.util.HashMap;
import java.util.UUID;

/**
 * Stands in for the core's WelcomeInteractor: sign-up, log-in and magic links over the stand-in's
 * accounts.
 */
final class StandInWelcome extends WelcomeInteractor {
    private final WelcomeInteractorListener listener;
    private final Answers answers = new Answers();

    StandInWelcome(WelcomeInteractorListener listener) {
        this.listener = listener;
    }

    private void completed(boolean ok) {
        answers.post(() -> listener.authenticationCompleted(ok));
    }

    @Override
    public void forceStop() {
        answers.stop();
    }

    @Override
    public boolean isSignup() {
        throw StandInSoccerApi.unused();
    }

    @Override
    public void login(String email, String password) {
        throw StandInSoccerApi.unused();
    }

    /** Creates the account and logs it in; fails for invalid input or a taken email. */
    @Override
    public void signup(String email, String password, String firstName, String lastName, Sport sport, String name) {
        synchronized (StandInCore.class) {
            boolean ok = validateSignup(email, password, firstName, lastName) && !StandInCore.users.containsKey(email);
            if (ok) {
                User user = StandInCore.newUser(StandInCore.newId(), email, firstName, lastName, sport.getKey());
                StandInCore.users.put(email, user);
                StandInCore.passwords.put(email, password);
                StandInCore.currentUser = user;
            }
            completed(ok);
        }
    }

    /** Sends a one-time login link to an existing account. */
    @Override
    public void sendMagicLink(String email) {
        synchronized (StandInCore.class) {
            boolean known = StandInCore.users.containsKey(email);
            if (known) {
                StandInCore.magicTokens.put(email, UUID.randomUUID().toString());
            }
            answers.post(() -> listener.magicLinkSent(known, known ? "" : "No account for " + email));
        }
    }

    @Override
    public void magicLogin(long userId, String email, String token) {
        throw StandInSoccerApi.unused();
    }

    @Override
    public boolean validateLogin(String email, String password) {
        return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") && !password.isEmpty();
    }

    @Override
    public boolean validateSignup(String email, String password, String firstName, String lastName) {
        return validateLogin(email, password) && !firstName.trim().isEmpty() && !lastName.trim().isEmpty();
    }

    @Override
    public void loginWithFacebook(String fbId, String fbToken, String name, String email, String picture) {
        throw StandInSoccerApi.unused();
    }

    @Override
    public void restoreMe(Token token) {
        throw StandInSoccerApi.unused();
    }

    @Override
    public void signupWithParams(String firstName, String lastName, String deviceId, String deviceName, HashMap<String, JsValue> params) {
        throw StandInSoccerApi.unused();
    }
}
