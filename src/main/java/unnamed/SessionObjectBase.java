/*
 * Base for session objects whose type is the SessionObjectType singleton. Every typeAs method
 * returns that singleton. Every copyAs method, and clone, returns asSessionObject, which is what
 * the singleton's copy gives for this object viewed as a SessionObject.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class SessionObjectBase extends SessionNode implements SessionElement {
    protected SessionObjectBase() {
    }

    /**
     * Empty and final, so subclasses cannot override this setup step.
     */
    protected final void setUp() {
    }

    public SessionObject asSessionObject() {
        // Casts this to SessionObject first, so a subclass that is not also a SessionObject fails
        // here with ClassCastException.
        return (SessionObject) this.getSingleton().copy((Context2) (SessionObject) this);
    }

    public SessionObjectType getSingleton() {
        return SessionObjectType.INSTANCE;
    }

    @Override
    public void validate() throws InvariantFailedException {
        // Adds no checks of its own beyond those of the superclass.
        super.validate();
    }

    @Override
    public SessionNodeType typeAsSessionNode() {
        return this.getSingleton();
    }

    @Override
    public SessionNode copyAsSessionNode() {
        // clone and all the copyAs methods go through asSessionObject, so changing it changes
        // every one of them.
        return this.asSessionObject();
    }

    @Override
    public Device2 typeAsDevice() {
        return this.getSingleton();
    }

    @Override
    public Context2 copyAsContext() {
        return this.asSessionObject();
    }

    @Override
    public TreeNodeType typeAsTreeNode() {
        return this.getSingleton();
    }

    @Override
    public TreeNode copyAsTreeNode() {
        return this.asSessionObject();
    }

    @Override
    public ListItemType typeAsListItem() {
        return this.getSingleton();
    }

    @Override
    public ListItem copyAsListItem() {
        return this.asSessionObject();
    }

    @Override
    public ModelObjectType typeAsModelObject() {
        return this.getSingleton();
    }

    @Override
    public ModelObject copyAsModelObject() {
        return this.asSessionObject();
    }

    @Override
    public CellWidget typeAsCellWidget() {
        return this.getSingleton();
    }

    @Override
    public AbstractTimelineBase copyAsTimelineBase() {
        return this.asSessionObject();
    }

    @Override
    public PeerBounds typeAsPeerBounds() {
        return this.getSingleton();
    }

    @Override
    public EditorBounds copyAsEditorBounds() {
        return this.asSessionObject();
    }

    @Override
    public PeerInput typeAsPeerInput() {
        return this.getSingleton();
    }

    @Override
    public Component copyAsComponent() {
        return this.asSessionObject();
    }

    @Override
    public PeerTiming typeAsPeerTiming() {
        return this.getSingleton();
    }

    @Override
    public EditorDelegate copyAsEditorDelegate() {
        return this.asSessionObject();
    }

    @Override
    public Group copyAsGroup() {
        return this.asSessionObject();
    }

    @Override
    public Clip2 typeAsClip() {
        return this.getSingleton();
    }

    @Override
    public Object clone() {
        return this.asSessionObject();
    }
}
