package unnamed;

/**
 * A scale that values are measured and fitted against.
 */
public interface Scale extends GridSettings {
}
