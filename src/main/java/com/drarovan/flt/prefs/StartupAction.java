package com.drarovan.flt.prefs;

/**
 * What the application shows when it starts: the dashboard or the most recent project.
 */
public enum StartupAction {
    DASHBOARD("dashboard"), MOST_RECENT_PROJECT("most_recent_project");

    private final String id;

    StartupAction(final String id) {
        this.id = id;
    }

    /** The id the preference is stored and labelled with. */
    public String getId() {
        return id;
    }
}
