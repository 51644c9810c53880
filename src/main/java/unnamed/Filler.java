package unnamed;

/**
 * An empty cell of a row or column that takes up the spare space, so that what follows it sits at
 * the end of the box.
 */
public class Filler extends LayoutBuilder {

    protected Filler() {
        super(ROW, 0);
    }

    public static Filler create() {
        return new Filler();
    }
}
