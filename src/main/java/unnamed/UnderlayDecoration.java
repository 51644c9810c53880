package unnamed;

/**
 * A decoration drawn under a box's content, in the standard control colours (as Themes.standard()
 * decorates the activation view's title).
 */
public class UnderlayDecoration extends Themes {

    public UnderlayDecoration() {
    }

    public static UnderlayDecoration get() {
        return new UnderlayDecoration();
    }
}
