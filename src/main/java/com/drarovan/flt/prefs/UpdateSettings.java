package com.drarovan.flt.prefs;

/**
 * The update settings: the version of an update the user chose to skip, so that the update check
 * does not offer that version again.
 */
public class UpdateSettings {
    private String skippedVersion;

    public String getSkippedVersion() {
        return skippedVersion;
    }

    public void setSkippedVersion(final String version) {
        this.skippedVersion = version;
    }
}
