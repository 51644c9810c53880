package unnamed;

/**
 * Marks the type descriptor of the device roots.
 */
public interface Margins
{
    /** The hint that indents a widget from its container's left edge by the standard indent. */
    static LayoutHint leftIndent()
    {
        return Indent.LEFT;
    }

    /** A margin on the left of a widget, as a layout hint to its container. */
    final class Indent implements LayoutHint
    {
        /** The standard indent of nested rows, 20 as the preference pages indent their items. */
        static final Indent LEFT = new Indent(20);

        private final int left;

        private Indent(final int left)
        {
            this.left = left;
        }

        public int getLeft()
        {
            return left;
        }
    }
}
