/*
 * Routes each inspector and timeline accessor of a track node to one of two objects. The first is
 * getPrimaryState, which casts this node to ClipNameEditorController and resolves it through
 * StateAccess.INSTANCE. The second is getSecondaryState, which returns StateAccess.INSTANCE
 * itself. Each overridden accessor returns one of the two, so the same objects stand in many
 * roles. clone follows this pattern too and returns the resolved primary state rather than a copy.
 * The constructor and init do nothing.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractTrackNode extends AbstractInspectorPanel implements TrackNodeContract
{

    protected AbstractTrackNode() {
    }

    protected final void init() {
    }


    public ClipNameEditorController getPrimaryState() {
        // The cast requires this node to be a ClipNameEditorController; a subclass that isn't one
        // fails here with ClassCastException.
        return (ClipNameEditorController) StateAccess.INSTANCE.resolve((Context2) (ClipNameEditorController) this);
    }


    public StateAccess getSecondaryState() {
        return StateAccess.INSTANCE;
    }


    public Panel getPrimaryNode() {
        // This calls super.getPanel, because getPanel here is overridden to call this method and
        // calling the override would loop.
        return (Panel) super.getPanel();
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }

    @Override
    public Panel getPanel() {
        return this.getPrimaryNode();
    }

    @Override
    public StateAccess getStateAccess() {
        return this.getSecondaryState();
    }

    @Override
    public AbstractInspectorPanel getInspector() {
        return this.getPrimaryState();
    }

    @Override
    public Device2 getDevice() {
        return this.getSecondaryState();
    }

    @Override
    public Context2 getContext() {
        return this.getPrimaryState();
    }

    @Override
    public CellWidget getCellWidget() {
        return this.getSecondaryState();
    }

    @Override
    public AbstractTimelineBase getTimelineBase() {
        return this.getPrimaryState();
    }

    @Override
    public PeerBounds getPeerBounds() {
        return this.getSecondaryState();
    }

    @Override
    public EditorBounds getEditorBounds() {
        return this.getPrimaryState();
    }

    @Override
    public PeerInput getPeerInput() {
        return this.getSecondaryState();
    }

    @Override
    public Component getComponent() {
        return this.getPrimaryState();
    }

    @Override
    public PeerTiming getPeerTiming() {
        return this.getSecondaryState();
    }

    @Override
    public EditorDelegate getEditorDelegate() {
        return this.getPrimaryState();
    }

    @Override
    public Group getGroup() {
        return this.getPrimaryState();
    }

    @Override
    public Clip2 getClip() {
        return this.getSecondaryState();
    }

    @Override
    public Object clone() {
        // Returns the resolved primary state, not a copy of this node.
        return this.getPrimaryState();
    }
}
