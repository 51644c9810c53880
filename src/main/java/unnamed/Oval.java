package unnamed;

/**
 * An oval shape.
 */
public interface Oval {
}
