package unnamed;

/**
 * Marker type adding nothing to Describable3.
 */
public interface ClipContainer extends Describable3 {
}
