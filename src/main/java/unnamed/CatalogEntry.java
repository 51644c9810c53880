package unnamed;

import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * An entry of a catalog section: a title and description with an image, the page it links to, the
 * packages it needs and what its buttons open or run.
 */
public class CatalogEntry {
    private final String title;
    private final String description;
    private final String image;
    private final URI uri;
    private final String[] packageIds;
    private final URI openUri;
    private final String minVersion;
    private final String onlineActionId;
    private final String actionLabel;

    CatalogEntry(final Map json) {
        title = text(json, "title");
        description = text(json, "description");
        image = text(json, "image");
        uri = uri(json, "uri");
        openUri = uri(json, "open");
        minVersion = text(json, "minVersion");
        onlineActionId = text(json, "action");
        actionLabel = text(json, "actionLabel");
        final Object packages = json.get("packages");
        if (packages instanceof List) {
            final List list = (List) packages;
            packageIds = new String[list.size()];
            for (int i = 0; i < packageIds.length; i++) {
                packageIds[i] = String.valueOf(list.get(i));
            }
        } else {
            packageIds = null;
        }
    }

    static String text(final Map json, final String key) {
        final Object value = json.get(key);
        return value == null ? null : value.toString();
    }

    private static URI uri(final Map json, final String key) {
        final String text = text(json, key);
        return text == null || text.isEmpty() ? null : URI.create(text);
    }

    public String getTitle() {
        return title != null ? title : "";
    }

    public String getDescription() {
        return description != null ? description : "";
    }

    /** The path of the entry's image. */
    public String getImage() {
        return image;
    }

    /** The page the entry links to; null for none. */
    public URI getUri() {
        return uri;
    }

    /** The ids of the packages the entry needs; null for none. */
    public String[] getPackageIds() {
        return packageIds;
    }

    /** What the Open button opens; null for no button. */
    public URI getOpenUri() {
        return openUri;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public String getOnlineActionId() {
        return onlineActionId;
    }

    public String getActionLabel() {
        return actionLabel;
    }
}
