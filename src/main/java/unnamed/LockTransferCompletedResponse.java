/*
 * Concrete response carrying one transfer request id. It is built through create and written out
 * as a single int.
 */
package unnamed;

import com.drarovan.ramona.protocol.InvalidRequestException;

public class LockTransferCompletedResponse
        extends AbstractLockTransferCompletedResponse {
    /**
     * initialize runs initResponse before storing the id; finishCreation follows, then the
     * consistency assertion.
     */
    public static LockTransferCompletedResponse create(
            int transferRequestId) {
        LockTransferCompletedResponse instance =
                new LockTransferCompletedResponse();
        instance.initialize(transferRequestId);

        instance.finishCreation();
        assert (Assertions2.check(instance.isConsistent()));
        return instance;
    }

    protected LockTransferCompletedResponse() {
    }

    protected final void initialize(int transferRequestId) {
        super.initResponse();
        setTransferRequestId(transferRequestId);
    }

    /**
     * Writes only the transfer request id; this method writes no other field.
     */
    @Override
    public void write(Writer writer)
            throws InvalidRequestException {
        writer.writeInt(transferRequestId);
    }
}
