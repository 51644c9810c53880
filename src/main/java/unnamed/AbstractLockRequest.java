/*
 * Carries the object and lock ids of a lock request and maps every descriptor lookup and copy onto
 * LockRequestType.INSTANCE and copy(). Each instance also takes a packet id from the shared
 * Packet.NEXT_ID counter when it is constructed.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractLockRequest extends Group implements Request {
    protected int objectId = 0;
    protected int lockId = 0;

    protected final void setIds(int objectId, int lockId) {
        this.objectId = objectId;
        this.lockId = lockId;
    }

    protected AbstractLockRequest() {
    }

    /**
     * The descriptor performs the copy; the cast requires this to be a LockRequest.
     */
    public LockRequest copy() {
        return (LockRequest) LockRequestType.INSTANCE.copyOf(
                (Context2) (LockRequest) this);
    }

    public LockRequestType getType() {
        return LockRequestType.INSTANCE;
    }

    public int getObjectId() {
        return objectId;
    }

    public int getLockId() {
        return lockId;
    }

    @Override
    public Group copyGroup() {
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
    public ObjectType getObjectType() {
        return getType();
    }

    @Override
    public Object clone() {
        return copy();
    }

    /** The id of the request packet. */
    private final int packetId = Packet.NEXT_ID.incrementAndGet();

    /**
     * Returns the id taken from Packet.NEXT_ID when this instance was constructed. It is separate
     * from the object and lock ids set by setIds.
     */
    public int getId() {
        return packetId;
    }
}
