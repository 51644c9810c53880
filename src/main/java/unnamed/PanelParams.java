package unnamed;

/**
 * Named parameters a panel is shown with, such as "in_compact_browser"; a parameter set adds to
 * the set it is based on.
 */
public class PanelParams {
    private final String name;
    private final PanelParams base;

    public PanelParams(final String name, final PanelParams base) {
        this.name = name;
        this.base = base;
    }

    public String getName() {
        return name;
    }

    /** Whether this set is the named set or is based on it. */
    public boolean includes(final String name) {
        return this.name.equals(name) || base != null && base.includes(name);
    }
}
