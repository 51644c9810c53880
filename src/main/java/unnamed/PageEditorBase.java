package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the type descriptors of the session pages: each collects its properties into DEFAULT_SECTION and
 * makes its editor panels.
 */
public class PageEditorBase extends ComponentType {

    /** The section the properties are listed in. */
    public static final List DEFAULT_SECTION = new ArrayList();

    protected PageEditorBase(String name, int id) {
        super(name, id);
    }

    public void addProperties() {
        collectProperties(DEFAULT_SECTION);
    }

    /** The class of the page panel. */
    public Class getEditorClass() {
        return instanceClass();
    }

    protected com.drarovan.ramona.core.CoreObject createPanel() {
        return (com.drarovan.ramona.core.CoreObject) construct();
    }

    protected AbstractTimelineBase createNode() {
        return (AbstractTimelineBase) createPanel();
    }

    /** Whether the editor's state is saved with the document. */
    public boolean isPersistent() {
        return true;
    }

    /** The property that holds the editor's selection; null where the editor has none. */
    public PropertyHandle getSelectionProperties() {
        return null;
    }
}
