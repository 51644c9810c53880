package unnamed;

import com.drarovan.ramona.core.CoreContext;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.protocol.ProtocolSession;

/**
 * A request of the engine protocol: the message type it is sent as and the protocol version it
 * was made for. It is filled in, then sealed; a sealed request no longer changes.
 */
public abstract class PlainRequest extends Group implements CoreContext, PlainType, SerializedType {

    /** Status of a request that is still being filled in. */
    public static final int OPEN = 0;

    /** Status of a request that is complete and may be sent. */
    public static final int SEALED = 1;

    protected int messageType;
    protected int protocolVersion;
    private int status = OPEN;

    protected PlainRequest() {
    }

    protected void setRange(final int messageType, final int protocolVersion) {
        assert Assertions2.check(status == OPEN);
        this.messageType = messageType;
        this.protocolVersion = protocolVersion;
    }

    public void seal() {
        status = SEALED;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Carries the request out on the session: sets the field of the request's handler that the
     * request is about.
     */
    protected abstract void handleRequest(ProtocolSession session, FieldHandle field, Group requestHandler)
            throws InvalidRequestException;
}
