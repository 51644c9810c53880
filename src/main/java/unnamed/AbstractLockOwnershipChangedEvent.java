/*
 * Holds the three integer ids of a lock ownership change (object, lock, new owner) and points
 * every type query and copy request at the single LockOwnershipChangedEventType descriptor. Each
 * get*Type override returns that same INSTANCE, and each copy* method and clone delegate to
 * copy(), so every supertype view yields the same descriptor and the same kind of copy. The ids
 * start at zero and are filled either through setIds or directly by the descriptor's field setter.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractLockOwnershipChangedEvent
        extends EventBase implements ProtocolEvent {
    protected int objectId = 0;
    protected int lockId = 0;
    protected int newOwnerUserId = 0;

    /**
     * Sets all three ids together; the subclass initializer calls it after initEvent has prepared
     * the event base.
     */
    protected final void setIds(
            int objectId, int lockId, int newOwnerUserId) {
        this.objectId = objectId;
        this.lockId = lockId;
        this.newOwnerUserId = newOwnerUserId;
    }

    protected AbstractLockOwnershipChangedEvent() {
    }

    /**
     * The descriptor's copyOf does the copying; the cast through LockOwnershipChangedEvent
     * requires this object to be that subclass, otherwise a ClassCastException is thrown.
     */
    public LockOwnershipChangedEvent copy() {
        return (LockOwnershipChangedEvent)
                LockOwnershipChangedEventType.INSTANCE
                        .copyOf(
                                (Context2) (LockOwnershipChangedEvent) this);
    }

    public LockOwnershipChangedEventType getType() {
        return LockOwnershipChangedEventType.INSTANCE;
    }

    public int getObjectId() {
        return objectId;
    }

    public int getLockId() {
        return lockId;
    }

    public int getNewOwnerUserId() {
        return newOwnerUserId;
    }

    @Override
    public EventType getEventType() {
        return getType();
    }

    @Override
    public EventBase copyEvent() {
        return copy();
    }

    @Override
    public Device2 getDeviceType() {
        return getType();
    }

    @Override
    public Context2 copyContext() {
        return copy();
    }

    @Override
    public PacketType getPacketType() {
        return getType();
    }

    @Override
    public Packet copyPacket() {
        return copy();
    }

    @Override
    public Group copyGroup() {
        return copy();
    }

    @Override
    public ObjectType getObjectType() {
        return getType();
    }

    @Override
    public Object clone() {
        return copy();
    }
}
