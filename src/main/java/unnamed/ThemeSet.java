package unnamed;

/**
 * The themes a component is drawn with, as one whole.
 */
public interface ThemeSet {
}
