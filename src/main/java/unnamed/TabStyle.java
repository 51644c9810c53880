package unnamed;

/**
 * The look of a tab pane's tabs, as the theme gives it.
 */
public interface TabStyle {
}
