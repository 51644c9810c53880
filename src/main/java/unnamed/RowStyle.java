package unnamed;

/**
 * Row style, as its callers use it.
 */
public class RowStyle {

    public RowStyle() {
    }

    public static RowStyle create() {
        return new RowStyle();
    }
}
