package unnamed;

/**
 * What a zoom gesture changes.
 */
public interface ZoomTarget {
}
