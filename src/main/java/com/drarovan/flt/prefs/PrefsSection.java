package com.drarovan.flt.prefs;

/**
 * Preferences of the audio analysis cache: where it lives (empty for the samples directory), the
 * legacy location to move it from, and how long entries are kept.
 */
public class PrefsSection {

    private String cacheDir = "";
    private String legacyDir = "";
    private long cleanupDelay;
    private long maxAge;

    public String getCacheDir() {
        return cacheDir;
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public String getLegacyDir() {
        return legacyDir;
    }

    public void setLegacyDir(String legacyDir) {
        this.legacyDir = legacyDir;
    }

    public long getCleanupDelay() {
        return cleanupDelay;
    }

    public void setCleanupDelay(long cleanupDelay) {
        this.cleanupDelay = cleanupDelay;
    }

    public long getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(long maxAge) {
        this.maxAge = maxAge;
    }
}
