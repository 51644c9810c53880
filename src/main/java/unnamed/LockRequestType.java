/*
 * Singleton descriptor for LockRequest that declares its object-id and lock-id fields, creates
 * blank requests, and reads or writes those fields by numeric id. Its parent is the module's group
 * type. Generic code reaches the fields through the Group or Context2 overrides, which cast and
 * forward to setField/getField, and ids without a case there fall through to the superclass.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import java.util.List;

public class LockRequestType extends RequestDescriptor {
    public static final LockRequestType INSTANCE = new LockRequestType();

    private LockRequestType() {
        super("lock_id", 116);
    }

    @Override
    public void initParent() {
        // The parent is looked up in the module's type table at call time, so the module's types
        // must be available when initParent runs.
        setParent(getModule().getTypes().getGroupType());
    }

    @Override
    protected void collectFields(List vec) {
        // The parent's fields come first, then the object id, then the lock id.
        super.collectFields(vec);
        addField(getObjectIdField(), vec);
        addField(getLockIdField(), vec);
    }

    @Override
    public void setUp() {
        super.setUp();
    }

    @Override
    public Class getObjectClass() {
        return LockRequest.class;
    }

    protected LockRequest newInstance() {
        return new LockRequest();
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
     * Built on first request and cached. Ids 0x61 and 0x62 must stay in step with the switch cases
     * in setField and getField.
     */
    private static IntSetting objectIdField = null;

    public IntSetting getObjectIdField() {
        if (objectIdField == null) {
            objectIdField = new IntSetting("object_id", 0x61,
                                             INSTANCE, null, 264, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert (RamonaProtocolModule.isCodeGenAvailable(objectIdField != null));
        return objectIdField;
    }

    private static IntSetting lockIdField = null;

    public IntSetting getLockIdField() {
        if (lockIdField == null) {
            lockIdField = new IntSetting("lock_id", 0x62,
                                             INSTANCE, null, 264, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert (RamonaProtocolModule.isCodeGenAvailable(lockIdField != null));
        return lockIdField;
    }

    /**
     * Example: setField(req, 0x61, 42) sets objectId to 42. Unknown ids go to the superclass group
     * setter.
     */
    protected void setField(LockRequest object, int field, int value) {
        assert (RamonaProtocolModule.isCodeGenAvailable(object != null));
        assert (RamonaProtocolModule.isCodeGenAvailable(field != 0));
        switch (field) {
            case 0x61:
                object.objectId = value;
                return;
            case 0x62:
                object.lockId = value;
                return;
            default:
                super.setGroupField(object, field, value);
        }
    }

    /**
     * Id 0x0e returns the packet id drawn at construction; setField has no matching write case.
     */
    public int getField(LockRequest object, int field) {
        assert (RamonaProtocolModule.isCodeGenAvailable(object != null));
        assert (RamonaProtocolModule.isCodeGenAvailable(field != 0));
        switch (field) {
            case 0x0e:
                return object.getId();
            case 0x61:
                return object.getObjectId();
            case 0x62:
                return object.getLockId();
            default:
                return super.getGroupField(object, field);
        }
    }

    /**
     * Casts to LockRequest, so any other group or context type throws ClassCastException.
     */
    @Override
    protected void setGroupField(Group group, int field, int value) {
        setField((LockRequest) group, field, value);
    }

    @Override
    public int getGroupField(Group group, int field) {
        return getField((LockRequest) group, field);
    }

    @Override
    protected void setContextField(Context2 context, int field, int value) {
        setField((LockRequest) context, field, value);
    }

    @Override
    public int getContextField(Context2 context, int field) {
        return getField((LockRequest) context, field);
    }

    /**
     * Returns a bare request from the protected constructor. Its ids stay zero and the non-zero
     * assertions in initialize are skipped.
     */
    @Override
    protected Group createObject() {
        return newInstance();
    }
}
