package unnamed;

/**
 * The paints of the panels of the program.
 */
public final class Paints {
    /** Paints nothing. */
    public static final ColorPaint NONE = new ColorPaint(-1L);

    private Paints() {
    }

    public static ColorPaint sidebarBackground() {
        return new ColorPaint(0x2b2b2bL);
    }

    /** A divider line between two parts of a panel, in the divider paint. */
    public static Component divider() {
        final Divider divider = Divider.create();
        divider.setBackground(new ColorPaint(0x1a1a1aL));
        return divider;
    }
}
