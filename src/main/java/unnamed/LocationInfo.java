package unnamed;

/**
 * The location of a track in the registry, as its owner gives it.
 */
public interface LocationInfo {
}
