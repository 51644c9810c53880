package unnamed;

/**
 * What a widget's background is painted with.
 */
public interface Background {
}
