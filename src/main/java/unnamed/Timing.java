package unnamed;

/**
 * The timing of the objects a descriptor describes.
 */
public interface Timing {
}
