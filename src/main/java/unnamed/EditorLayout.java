package unnamed;

/**
 * The layout of a clip editor, with the toggle between its modes.
 */
public interface EditorLayout {

    ToggleButton getModeToggle();
}
