package unnamed;

/**
 * What runs a timeline model: its descriptor seen as its runtime.
 */
public interface RuntimeInfo {
}
