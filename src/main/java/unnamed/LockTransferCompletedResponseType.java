/*
 * Singleton descriptor for LockTransferCompletedResponse, placed under the base response type,
 * with one integer field for the transfer request id. Generic code reads and writes that field by
 * numeric id through the Group or Context2 overrides, which cast and forward to setField/getField.
 * Ids not matched there fall through to the superclass, and the field descriptor is built lazily
 * and cached.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import java.util.List;

public class LockTransferCompletedResponseType extends ResponseType implements PacketType {
    public static final LockTransferCompletedResponseType INSTANCE =
            new LockTransferCompletedResponseType();

    private LockTransferCompletedResponseType() {
        super("lock_transfer_completed_response", 0x73);
    }

    @Override
    public void initParent() {
        setParent(ResponseType.baseType);
    }

    @Override
    protected void collectFields(
            List vec) {
        // The base response fields come first, then the transfer request id.
        super.collectFields(vec);
        addField(getTransferRequestIdField(), vec);
    }

    @Override
    public void setUp() {
        super.setUp();
    }

    @Override
    public Class getObjectClass() {
        return LockTransferCompletedResponse.class;
    }

    protected LockTransferCompletedResponse newInstance() {
        return new LockTransferCompletedResponse();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }

    @Override
    public String getCategory() {
        return "requests";
    }

    /**
     * Built on first request and reused. Id 0x60 must match the case labels in setField and
     * getField.
     */
    private static IntSetting transferRequestIdField = null;

    public IntSetting getTransferRequestIdField() {
        if (transferRequestIdField == null) {
            transferRequestIdField = new IntSetting(
                    "transfer_request_id", 0x60, INSTANCE, null,
                    264,
                    Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert (RamonaProtocolModule.isCodeGenAvailable(
                transferRequestIdField != null));
        return transferRequestIdField;
    }

    /**
     * Example: setField(resp, 0x60, 9) sets transferRequestId to 9. Any other id goes to the
     * superclass setter.
     */
    protected void setField(
            LockTransferCompletedResponse object,
            int field,
            int value) {
        assert (RamonaProtocolModule.isCodeGenAvailable(object != null));
        assert (RamonaProtocolModule.isCodeGenAvailable(field != 0));
        switch (field) {
            case 0x60:
                object.transferRequestId = value;
                return;
            default:
                super.setGroupField(object, field, value);
        }
    }

    /**
     * Id 0x0e is answered from getId(); setField has no case for it.
     */
    public int getField(
            LockTransferCompletedResponse object,
            int field) {
        assert (RamonaProtocolModule.isCodeGenAvailable(object != null));
        assert (RamonaProtocolModule.isCodeGenAvailable(field != 0));
        switch (field) {
            case 0x0e:
                return object.getId();
            case 0x60:
                return object.getTransferRequestId();
            default:
                return super.getGroupField(object, field);
        }
    }

    /**
     * Casts to LockTransferCompletedResponse, so any other object type throws ClassCastException.
     */
    @Override
    protected void setGroupField(Group group, int field, int value) {
        setField((LockTransferCompletedResponse) group, field, value);
    }

    @Override
    public int getGroupField(Group group, int field) {
        return getField((LockTransferCompletedResponse) group, field);
    }

    @Override
    protected void setContextField(Context2 context, int field, int value) {
        setField((LockTransferCompletedResponse) context, field, value);
    }

    @Override
    public int getContextField(Context2 context, int field) {
        return getField((LockTransferCompletedResponse) context, field);
    }

    /**
     * Returns a bare response from the protected constructor, with transferRequestId at zero and
     * initResponse not run.
     */
    @Override
    protected Group createObject() {
        return newInstance();
    }
}
