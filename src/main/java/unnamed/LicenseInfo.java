package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * What the license server tells about a serial: the license id, the build (edition) it is for,
 * its host entry, whether it is valid, the end user it is registered to, whether this build
 * accepts it, and the licenses an upgrade serial can upgrade from.
 */
public class LicenseInfo {
    private final long id;
    private final String buildName;
    private final long hostEntryId;
    private final boolean valid;
    private final String userName;
    private final String userEmail;
    private final boolean currentBuild;
    private final List<LicenseInfo> upgradeOptions;

    public LicenseInfo(long id, String buildName, long hostEntryId, boolean valid, String userName,
            String userEmail, boolean currentBuild, List<LicenseInfo> upgradeOptions) {
        this.id = id;
        this.buildName = buildName;
        this.hostEntryId = hostEntryId;
        this.valid = valid;
        this.userName = userName;
        this.userEmail = userEmail;
        this.currentBuild = currentBuild;
        this.upgradeOptions = Collections.unmodifiableList(upgradeOptions);
    }

    protected LicenseInfo(LicenseInfo other) {
        this(other.id, other.buildName, other.hostEntryId, other.valid, other.userName, other.userEmail,
                other.currentBuild, other.upgradeOptions);
    }

    public long getId() {
        return id;
    }

    /** The name the license is registered under: its end user, or its number without one. */
    public String getName() {
        return userName != null ? userName : "License " + id;
    }

    public String getBuildName() {
        return buildName;
    }

    public boolean isValid() {
        return valid;
    }

    /** Whether this build accepts the license. */
    public boolean isCurrentBuild() {
        return currentBuild;
    }

    /** An upgrade serial names the licenses it can upgrade from. */
    public boolean isUpgrade() {
        return !upgradeOptions.isEmpty();
    }

    public List<LicenseInfo> getUpgradeOptions() {
        return upgradeOptions;
    }

    /** Where the build the license is for can be downloaded; the server's answer names none. */
    public String getDownloadUrl() {
        return null;
    }
}
