package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The styles of a theme's views by name, with the default one views are drawn in when they name
 * none. A theme that names no default gives the plain default style.
 */
public class ViewStyles extends HashMap<String, Object> {

    public ViewStyles() {
    }

    public ViewStyles(final Map<String, Object> styles) {
        if (styles != null) {
            putAll(styles);
        }
    }

    /** The style named "Default", or the plain default style when the theme names none. */
    public ViewStyle getDefault() {
        final Object style = get("Default");
        return style instanceof ViewStyle ? (ViewStyle) style : ViewStyle.DEFAULT;
    }
}
