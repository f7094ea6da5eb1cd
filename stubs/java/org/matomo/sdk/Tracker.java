package org.matomo.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Matomo SDK's Tracker: it stamps each tracking call with the site, the user id
 * and the base URL, and keeps the calls queued for dispatch.
 */
public class Tracker {
    private final Matomo matomo;
    private final TrackerBuilder config;
    private final List<TrackMe> queue = new ArrayList<>();
    private String userId;

    protected Tracker(Matomo matomo, TrackerBuilder config) {
        this.matomo = matomo;
        this.config = config;
    }

    public Tracker setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public synchronized Tracker track(TrackMe trackMe) {
        trackMe.set("idsite", String.valueOf(config.getSiteId()));
        trackMe.set("uid", userId);
        trackMe.set("url", config.getApplicationBaseUrl());
        queue.add(trackMe);
        return this;
    }

    public synchronized List<TrackMe> getQueue() {
        return new ArrayList<>(queue);
    }
}
