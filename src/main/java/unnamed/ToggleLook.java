package unnamed;

/**
 * The look of a toggle button of a theme: the colours of its background and icon while it is on.
 */
public class ToggleLook extends Hint {

    private final ColorRef onBackground;
    private final ColorRef onForeground;

    public ToggleLook(String name, ColorRef onBackground, ColorRef onForeground) {
        super(name);
        this.onBackground = onBackground;
        this.onForeground = onForeground;
    }

    public ColorRef getOnBackground() {
        return onBackground;
    }

    public ColorRef getOnForeground() {
        return onForeground;
    }
}
