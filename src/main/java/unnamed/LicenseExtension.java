package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * An extension of a license: it makes the plug-in of the same id and version usable for the
 * product versions it lists.
 */
public class LicenseExtension {
    private final Long id;
    private final int version;
    private final List<String> productVersions;

    public LicenseExtension(long id, int version, List<String> productVersions) {
        this.id = Long.valueOf(id);
        this.version = version;
        this.productVersions = Collections.unmodifiableList(productVersions);
    }

    public Long getId() {
        return id;
    }

    public int getVersion() {
        return version;
    }

    public List<String> getProductVersions() {
        return productVersions;
    }
}
