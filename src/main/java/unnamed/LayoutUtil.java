package unnamed;

/**
 * Size rules set on components from outside their own setters.
 */
public final class LayoutUtil {
    private LayoutUtil() {
    }

    /**
     * Keeps the component at least minWidth wide: it takes its preferred width, no more than is
     * available, but never less than the minimum.
     */
    public static void setMinWidth(final Component component, final float minWidth) {
        final long min = (long) Math.ceil(minWidth);
        component.setWidth((SizePolicy) (available, preferred) -> Math.max(min, Math.min(available, preferred)));
    }
}
