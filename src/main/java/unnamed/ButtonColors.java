package unnamed;

/**
 * The colours of buttons: their text and background, normal and selected.
 */
public class ButtonColors extends ColorSource {
    private static final ButtonColors INSTANCE = new ButtonColors();

    /** The colours of the theme's plain buttons. */
    public static ButtonColors get() {
        return INSTANCE;
    }

    protected ButtonColors() {
    }
}
