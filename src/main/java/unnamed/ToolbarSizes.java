package unnamed;

/**
 * The sizes of the controls of a toolbar, in pixels: the height and width of its buttons, and the
 * width of its icon and wide toggles.
 */
public final class ToolbarSizes {

    /** The height of a toolbar button. */
    public static final Color2 BUTTON_SIZE = new Color2(22L);

    /** The width of a toolbar button. */
    public static final Color2 BUTTON_WIDTH = new Color2(26L);

    /** The size of an icon toggle of the transport display. */
    public static final FixedSize ICON_SIZE = new FixedSize(18L);

    /** The width of a toggle that holds a wide icon (loop, punch). */
    public static final FixedSize WIDE_SIZE = new FixedSize(26L);

    private ToolbarSizes() {
    }
}
