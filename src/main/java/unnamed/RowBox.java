package unnamed;

/**
 * A box that lays its children out in a row.
 */
public class RowBox extends Box {
    protected RowBox() {
    }

    public static RowBox create() {
        return new RowBox();
    }
}
