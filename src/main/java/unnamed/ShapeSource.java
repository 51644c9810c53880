package unnamed;

/**
 * TODO
 */
public interface ShapeSource {
}
