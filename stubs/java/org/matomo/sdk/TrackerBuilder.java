package org.matomo.sdk;

/**
 * Stand-in for the Matomo SDK's TrackerBuilder: where the tracker reports to and as which site.
 */
public class TrackerBuilder {
    private final int siteId;
    private String applicationBaseUrl;

    private TrackerBuilder(int siteId) {
        this.siteId = siteId;
    }

    /** The stand-in sends nothing, so the API URL is not kept. */
    public static TrackerBuilder createDefault(String apiUrl, int siteId) {
        return new TrackerBuilder(siteId);
    }

    public int getSiteId() {
        return siteId;
    }

    public String getApplicationBaseUrl() {
        return applicationBaseUrl;
    }

    /**
     * The tracker's base URL is "https://<package name>/".
     */
    public Tracker build(Matomo matomo) {
        if (applicationBaseUrl == null) {
            applicationBaseUrl = String.format("https://%s/", matomo.getContext().getPackageName());
        }
        return new Tracker(matomo, this);
    }
}
