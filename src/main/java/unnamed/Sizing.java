package unnamed;

/**
 * How much room a control takes in its row: all of it (FILL), or its own size and no more than
 * there is (COMPACT, also the default).
 */
public class Sizing extends SizeHint {

    public static final Sizing FILL = new Sizing(-1L);

    public static final Sizing COMPACT = new Sizing(-2L);

    public Sizing(final long pixels) {
        super(pixels);
    }

    public static Sizing defaultSize() {
        return COMPACT;
    }
}
