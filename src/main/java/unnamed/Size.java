package unnamed;

/**
 * A size given by its width alone; its height is left to the layout (0).
 */
public class Size extends com.drarovan.base.geom.Size {

    public Size(final long width) {
        super(width, 0);
    }
}
