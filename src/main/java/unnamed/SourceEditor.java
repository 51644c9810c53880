package unnamed;

/**
 * An editor that a plug-in source brings for its own settings: it makes the view that shows them.
 */
public interface SourceEditor {
    Component createView();
}
