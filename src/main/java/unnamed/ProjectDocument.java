package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A project document: the object whose type is ProjectDocumentType.
 */
public class ProjectDocument extends ProjectBridge implements Node {

    public ProjectDocument() {
    }

    public void attach(final AtomObserver key, final Group parent) {
        super.attach((Object) key, parent);
    }

    /**
     * The document's value type as a path lookup reports it (the group's own).
     */
    @Override
    public Object getValueType() {
        return super.getValueType();
    }
}
