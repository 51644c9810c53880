package unnamed;

/**
 * A panel item that runs a script when clicked, and another from its context menu.
 */
public interface ClickablePanelItem extends WidgetSource, SourceModel, SourceNode {

    /** The script run on click; empty for none. */
    String getScript();

    /** The script offered in the context menu; empty for none. */
    String getContextScript();

    /** The nearest ancestor of the given class, or null. */
    Object findParent(Class type);
}
