/*
 * Stores the single transfer request id of a lock-transfer-completed response and forwards each
 * descriptor lookup (response, device, packet, object type) to
 * LockTransferCompletedResponseType.INSTANCE. Every copy variant, clone included, ends in copy(),
 * which asks that descriptor to duplicate this object, so a copy made through any supertype view
 * is the same concrete response.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractLockTransferCompletedResponse
        extends ResponseBase implements Response {
    protected int transferRequestId = 0;

    /**
     * The subclass initializer calls this after initResponse; the descriptor's setField writes the
     * field directly instead.
     */
    protected final void setTransferRequestId(int transferRequestId) {
        this.transferRequestId = transferRequestId;
    }

    protected AbstractLockTransferCompletedResponse() {
    }

    /**
     * The cast requires this to be a LockTransferCompletedResponse; the descriptor does the actual
     * copying.
     */
    public LockTransferCompletedResponse copy() {
        return (LockTransferCompletedResponse)
                LockTransferCompletedResponseType.INSTANCE
                        .copyOf(
                                (Context2) (LockTransferCompletedResponse) this);
    }

    public LockTransferCompletedResponseType getType() {
        return LockTransferCompletedResponseType.INSTANCE;
    }

    public int getTransferRequestId() {
        return transferRequestId;
    }

    @Override
    public ResponseType getResponseType() {
        return getType();
    }

    @Override
    public ResponseBase copyResponse() {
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
