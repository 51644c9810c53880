package unnamed;

/**
 * The view of one zone in an editor section.
 */
public interface SectionView {
}
