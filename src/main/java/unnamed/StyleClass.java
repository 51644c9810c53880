package unnamed;

/**
 * The class of style a panel is drawn in, as the theme names it.
 */
public interface StyleClass {
}
