package unnamed;

/**
 * Something that marks items, such as a builder of selections.
 */
public interface Markable {
}
