/*
 * Abstract slot that binds a device container to a slot index and a channel index. Its type-level
 * views (type info, descriptor, text context, registration, clip) return DeviceSlotType.INSTANCE.
 * Its node-level views (base, context, node handle, group, clone) return what that type resolves
 * this object to. Subclasses supply the track target, the insertion point, the chain lookup and
 * the accepts test.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceContainer;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class DeviceSlotBase extends InitializableBase implements SlotContract {
    protected DeviceContainer device;
    /**
     * Both indices stay 0 until bind sets them.
     */
    protected int slotIndex = 0;
    protected int channelIndex = 0;
    static final boolean assertionsDisabled = !DeviceSlotBase.class.desiredAssertionStatus();

    protected DeviceSlotBase() {
    }

    /**
     * Final, and the one method here that sets the three fields; with assertions on, a null
     * container fails the check.
     */
    protected final void bind(DeviceContainer container, int slot, int channel) {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(container != null)) {
            throw new AssertionError();
        }
        this.device = container;
        this.slotIndex = slot;
        this.channelIndex = channel;
    }

    public TrackDocumentInsertionPoint asNode() {
        // The cast means a subclass must also be a TrackDocumentInsertionPoint, or every
        // node-level view throws ClassCastException.
        return (TrackDocumentInsertionPoint) DeviceSlotType.INSTANCE.resolve((Context2) ((TrackDocumentInsertionPoint) this));
    }

    public DeviceSlotType getTypeInfo() {
        return DeviceSlotType.INSTANCE;
    }

    public DeviceContainer getDevice() {
        return this.device;
    }

    @Override
    public int getSlotIndex() {
        return this.slotIndex;
    }

    @Override
    public int getChannelIndex() {
        return this.channelIndex;
    }

    @Override
    public TypeDescriptor getTypeDescriptor() {
        return this.getTypeInfo();
    }

    @Override
    public InitializableBase asBase() {
        return this.asNode();
    }

    @Override
    public TextContext getTextContext() {
        return this.getTypeInfo();
    }

    @Override
    public Context2 asContext() {
        return this.asNode();
    }

    @Override
    public Registration getRegistration() {
        return this.getTypeInfo();
    }

    @Override
    public NodeHandle getNodeHandle() {
        return this.asNode();
    }

    @Override
    public Group getGroup() {
        return this.asNode();
    }

    @Override
    public Clip2 getClip() {
        return this.getTypeInfo();
    }

    @Override
    public Object clone() {
        // Returns the resolved node, not a copy.
        return this.asNode();
    }

  // Hooks its subclass overrides.

  public abstract TrackTarget getTrackTarget();

  public abstract Element2 asInsertionPoint(ClipItem clipItem, boolean flag);

  public abstract DeviceChainBase getDeviceChainBase(ChainRequest request, boolean flag);

  /** Whether the slot takes the chain for the request. */
  public abstract boolean accepts(ChainRequest request, DeviceChainBase chain);
}
