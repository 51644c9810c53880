package unnamed;

/**
 * The editor that a panel's context serves, as its panels read it: the value whose choices the
 * panel follows.
 */
public interface PanelEditor {

    /** The ranged value the editor edits; the panel follows its selected index. */
    EditorEventListener getEventSource();
}
