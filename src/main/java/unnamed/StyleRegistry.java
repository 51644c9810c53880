package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The registry of the font themes that styles are looked up in. A style is found by name in the
 * registered themes, the latest registered first.
 */
public class StyleRegistry {
    public static final StyleRegistry DEFAULT = new StyleRegistry();

    private static final List<AbstractFontTheme> themes = new ArrayList<>();

    private StyleRegistry() {
    }

    /** Adds a fully set up theme to the registry. */
    public static synchronized void register(AbstractFontTheme theme) {
        themes.remove(theme);
        themes.add(theme);
    }

    /** The style of the name, or null when no registered theme has one. */
    public Object get(String name) {
        synchronized (StyleRegistry.class) {
            for (int i = themes.size() - 1; i >= 0; i--) {
                final AbstractFontTheme theme = themes.get(i);
                if (theme instanceof DefaultFontStyles) {
                    final Object style = ((DefaultFontStyles) theme).findFont(name);
                    if (style != null)
                        return style;
                }
            }
        }
        return null;
    }

    /** The style of the name, as dialogs ask for it; null when no registered theme has one. */
    public Object getStyle(String name) {
        return get(name);
    }

    /** The look of lists: the style registered as "List style", else the standard look. */
    public ListStyle getListStyle() {
        final Object style = get("List style");
        return style instanceof ListStyle ? (ListStyle) style : ListStyle.standard();
    }
}
