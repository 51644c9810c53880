package unnamed;

/**
 * The layout of a timeline section.
 */
public interface ViewLayout extends ViewConfig {
}
