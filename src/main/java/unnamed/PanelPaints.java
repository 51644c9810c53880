package unnamed;

/**
 * The paints of panels.
 */
public final class PanelPaints {

    private PanelPaints() {
    }

    public static ColorPaint background() {
        return new ColorPaint(0x333333L);
    }
}
