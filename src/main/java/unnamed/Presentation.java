package unnamed;

/**
 * How a slide launcher presents its clips.
 */
public interface Presentation {
}
