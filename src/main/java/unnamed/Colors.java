package unnamed;

/**
 * TODO
 */
public class Colors {
    public static final Colors HIGHLIGHT = new Colors();
    public static final Colors TRANSPARENT = new Colors();
    public static final Colors WARNING = new Colors();
    public static final Colors ICON = new Colors();
}
