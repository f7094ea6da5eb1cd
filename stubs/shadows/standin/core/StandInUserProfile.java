package standin.core;

import com.sytevel.trace.lib.Player;
import com.sytevel.trace.lib.PlayerSession;
import com.sytevel.trace.lib.User;
import com.sytevel.trace.lib.UserProfileInteractor;
import com.sytevel.trace.lib.UserProfileInteractorListener;
import com.sytevel.trace.lib.UserRoles;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Stands in for the core's UserProfileInteractor: one user's record and magic links that log that
 * user in on the web service's host.
 */
final class StandInUserProfile extends UserProfileInteractor {
    private final long userId;
    private final UserProfileInteractorListener listener;
    private final Answers answers = new Answers();

    StandInUserProfile(long userId, UserProfileInteractorListener listener) {
        this.userId = userId;
        this.listener = listener;
    }

    /** The stored user of this id; null if there is none. */
    @Override
    public User user() {
        synchronized (StandInCore.class) {
            for (User u : StandInCore.users.values()) {
                if (u.getUserId() == userId) return u;
            }
            return null;
        }
    }

    @Override
    public boolean isMe() {
        throw StandInSoccerApi.unused();
    }

    /**
     * A one-time link on the web service's host that logs the user in, leading on to url when one
     * is given; an error text instead for an unknown user.
     */
    @Override
    public void createMagicLink(String url) {
        User user = user();
        String link;
        synchronized (StandInCore.class) {
            if (user == null) {
                link = "";
            } else {
                String token = UUID.randomUUID().toString();
                StandInCore.magicTokens.put(user.getEmail(), token);
                link = StandInCore.httpConfig.getScheme() + "://" + StandInCore.httpConfig.getHost() + "/m/" + token
                        + (url.isEmpty() ? "" : "?next=" + url);
            }
        }
        answers.post(() -> listener.onMagicLinkCreated(link, user == null ? "Unknown user " + userId : ""));
    }

    @Override
    public void load() {
        throw StandInSoccerApi.unused();
    }

    @Override
    public void reload() {
        throw StandInSoccerApi.unused();
    }

    @Override
    public void loadUser() {
        throw StandInSoccerApi.unused();
    }

    @Override
    public boolean isLoading() {
        throw StandInSoccerApi.unused();
    }

    @Override
    public void forceStop() {
        answers.stop();
    }

    @Override
    public ArrayList<PlayerSession> playerSessions() {
        throw StandInSoccerApi.unused();
    }

    @Override
    public Player player() {
        throw StandInSoccerApi.unused();
    }

    @Override
    public ArrayList<UserRoles> userRoles() {
        throw StandInSoccerApi.unused();
    }

    @Override
    public void requestWebToken(boolean force) {
        throw StandInSoccerApi.unused();
    }

    @Override
    public void loadSessions() {
        throw StandInSoccerApi.unused();
    }
}
