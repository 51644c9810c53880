package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

/**
 * Every accessor resolves to the same handle or handle type singleton, seen through different
 * interfaces.
 */
public abstract class AbstractHandleBase extends AbstractTimelineBase implements HandleBase, HandleBaseAccess
{
    protected AbstractHandleBase() {
    }
    protected final void onInit() {
    }
    
    public ChainedEnvelopeDevice getHandle() {
        // Assumes this object is a ChainedEnvelopeDevice; any other subclass fails the cast.
        return (ChainedEnvelopeDevice) HandleType.INSTANCE.resolve((com.drarovan.ramona.core.Context2) (ChainedEnvelopeDevice) this);
    }
    
    public HandleType getHandleType() {
        return HandleType.INSTANCE;
    }

    @Override
    public void checkInvariants() throws InvariantFailedException
    {
        super.checkInvariants();
    }

    @Override
    public HandleTypeBase getHandleTypeBase() {
        return getHandleType();
    }

    @Override
    public HandleBase getHandleBase() {
        return getHandle();
    }

    @Override
    public Device2 getDeviceType() {
        return getHandleType();
    }

    @Override
    public com.drarovan.ramona.core.Context2 getContext() {
        return getHandle();
    }

    @Override
    public CellWidget getCellWidgetType() {
        return getHandleType();
    }

    @Override
    public AbstractTimelineBase getTimelineBase() {
        return getHandle();
    }

    @Override
    public PeerBounds getPeerBoundsType() {
        return getHandleType();
    }

    @Override
    public EditorBounds getEditorBounds() {
        return getHandle();
    }

    @Override
    public PeerInput getPeerInputType() {
        return getHandleType();
    }

    @Override
    public Component getComponent() {
        return getHandle();
    }

    @Override
    public PeerTiming getPeerTimingType() {
        return getHandleType();
    }

    @Override
    public EditorDelegate getEditorDelegate() {
        return getHandle();
    }

    @Override
    public com.drarovan.ramona.core.Group getGroup() {
        return getHandle();
    }

    @Override
    public Clip2 getClipType() {
        return getHandleType();
    }

    /**
     * Returns the resolved handle instead of a copy.
     */
    @Override
    public Object clone() {
        return getHandle();
    }
}
