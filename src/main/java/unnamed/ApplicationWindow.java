package unnamed;

/**
 * The main window of a project, with its clip editor and clip inspector.
 */
public interface ApplicationWindow {

    ClipEditor getClipEditor();

    ClipInspector getClipInspector();

    /** Opens the editor panel of the window. */
    void showEditor();
}
