package unnamed;

/**
 * The model a styled panel is drawn from, such as the theme of a toolbar.
 */
public interface StyleModel {
}
