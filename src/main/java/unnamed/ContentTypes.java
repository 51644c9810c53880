package unnamed;

import java.util.Arrays;

/**
 * Tests on the content type names of browser items.
 */
public final class ContentTypes {

    private ContentTypes() {
    }

    /** Whether items of the content type are plug-ins (the plug-in content kind or file kind). */
    public static boolean isPlugin(final String contentType) {
        return contentType != null
            && (contentType.equals(ContentKind.PLUGIN.getName())
                || Arrays.asList(PluginFileKind.getInstance().getNames()).contains(contentType));
    }
}
