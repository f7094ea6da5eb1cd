package org.matomo.sdk;

/**
 * Stand-in for the Matomo SDK's TrackerBuilder: where the tracker reports to and as which site.
 */
public class TrackerBuilder {
    private final String apiUrl;
    private final int siteId;
    private final String trackerName;
    private String applicationBaseUrl;

    public TrackerBuilder(String apiUrl, int siteId, String trackerName) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
        this.trackerName = trackerName;
    }

    public static TrackerBuilder createDefault(String apiUrl, int siteId) {
        return new TrackerBuilder(apiUrl, siteId, "Default Tracker");
    }

    public int getSiteId() {
        return siteId;
    }

    public String getApplicationBaseUrl() {
        return applicationBaseUrl;
    }

    public TrackerBuilder setApplicationBaseUrl(String domain) {
        applicationBaseUrl = domain;
        return this;
    }

    /**
     * Without an application base URL the tracker uses "https://<package name>/".
     */
    public Tracker build(Matomo matomo) {
        if (applicationBaseUrl == null) {
            applicationBaseUrl = String.format("https://%s/", matomo.getContext().getPackageName());
        }
        return new Tracker(matomo, this);
    }
}
