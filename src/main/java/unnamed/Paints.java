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

    public static ColorPaint divider() {
        return new ColorPaint(0x1a1a1aL);
    }
}
