package unnamed;

/**
 * An opacity, from 0 (transparent) to 255 (opaque).
 */
public interface Alpha {
}
