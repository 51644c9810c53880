package unnamed;

/**
 * TODO
 */
public interface SectionPainter {
}
