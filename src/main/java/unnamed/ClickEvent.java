package unnamed;

/**
 * A click: where it happened, how many clicks it completes and the modifiers held.
 */
public class ClickEvent {
    private final double x;
    private final double y;
    private final int clickCount;
    private final InputModifiers modifiers;

    public ClickEvent(final double x, final double y, final int clickCount, final InputModifiers modifiers) {
        this.x = x;
        this.y = y;
        this.clickCount = clickCount;
        this.modifiers = modifiers;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public int getClickCount() {
        return clickCount;
    }

    public InputModifiers getModifiers() {
        return modifiers;
    }
}
