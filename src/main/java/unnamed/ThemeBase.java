package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the themes: the style entries a theme is built with, in the order they were added. A
 * theme is ready once postInit has run.
 */
public abstract class ThemeBase {

    protected final List<StyleEntry> entries = new ArrayList<>();
    private boolean ready;

    protected ThemeBase() {
    }

    protected void clearStyles() {
        entries.clear();
    }

    protected void addStyle(final StyleEntry entry) {
        entries.add(entry);
    }

    /** Marks the theme built. */
    protected void postInit() {
        ready = true;
    }

    /** The root of the theme's styles, once the theme is built; null before. */
    public ThemeBase getRootNode() {
        return ready ? this : null;
    }
}
