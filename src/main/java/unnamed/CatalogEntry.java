package unnamed;

import java.net.URI;

/**
 * Catalog entry, as its callers use it.
 */
public class CatalogEntry {
    private String actionLabel;
    private Object description;
    private Object image;
    private String minVersion;
    private String onlineActionId;
    private URI openUri;
    private URI packageIds;
    private Object title;
    private URI uri;


    public String getActionLabel() {
        return actionLabel;
    }

    public Object getDescription() {
        return description;
    }

    public Object getImage() {
        return image;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public String getOnlineActionId() {
        return onlineActionId;
    }

    public URI getOpenUri() {
        return openUri;
    }

    public URI getPackageIds() {
        return packageIds;
    }

    public Object getTitle() {
        return title;
    }

    public URI getUri() {
        return uri;
    }
}
