package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A project document: the object whose type is ProjectDocumentType.
 */
public class ProjectDocument extends ProjectBridge {

    public ProjectDocument() {
    }

    public void attach(final AtomObserver key, final Group parent) {
        super.attach((Object) key, parent);
    }
}
