/*
 * Singleton descriptor for LockOwnershipChangedEvent. It names the event, declares its three
 * integer fields, creates blank instances, and reads or writes those fields by numeric field id.
 * Generic code reaches the fields through setGroupField/getGroupField or the Context2 variants,
 * which cast and forward to setField/getField. Ids not handled here fall through to the
 * superclass, and the field descriptors are created lazily and cached in static fields.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import java.util.List;

public class LockOwnershipChangedEventType extends EventType implements PacketType {
    /**
     * The single shared instance, returned by every get*Type method of the event classes.
     */
    public static final LockOwnershipChangedEventType INSTANCE =
            new LockOwnershipChangedEventType();

    private LockOwnershipChangedEventType() {
        super("lock_ownership_changed_event", 0x72);
    }

    @Override
    public void initParent() {
        // Links this type under the base event type.
        setParent(EventType.baseType);
    }

    @Override
    protected void collectFields(List vec) {
        // The parent's fields are collected first, then the object, lock and new-owner ids in that
        // order.
        super.collectFields(vec);
        addField(getObjectIdField(), vec);
        addField(getLockIdField(), vec);
        addField(getNewOwnerUserIdField(), vec);
    }

    @Override
    public void setUp() {
        super.setUp();
    }

    @Override
    public Class getObjectClass() {
        return LockOwnershipChangedEvent.class;
    }

    protected LockOwnershipChangedEvent newInstance() {
        return new LockOwnershipChangedEvent();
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
     * Each field descriptor is built on first request and then reused. The ids passed here (0x5d,
     * 0x5e, 0x5f) must match the case labels in setField and getField.
     */
    private static IntSetting objectIdField = null;

    public IntSetting getObjectIdField() {
        if (objectIdField == null) {
            objectIdField = new IntSetting("object_id", 0x5d,
                                             INSTANCE, null, 264, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert (RamonaProtocolModule.isCodeGenAvailable(objectIdField != null));
        return objectIdField;
    }

    private static IntSetting lockIdField = null;

    public IntSetting getLockIdField() {
        if (lockIdField == null) {
            lockIdField = new IntSetting("lock_id", 0x5e,
                                             INSTANCE, null, 264, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert (RamonaProtocolModule.isCodeGenAvailable(lockIdField != null));
        return lockIdField;
    }

    private static IntSetting newOwnerUserIdField = null;

    public IntSetting getNewOwnerUserIdField() {
        if (newOwnerUserIdField == null) {
            newOwnerUserIdField = new IntSetting(
                    "new_owner_user_id", 0x5f, INSTANCE, null, 264,
                    Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert (RamonaProtocolModule.isCodeGenAvailable(
                newOwnerUserIdField != null));
        return newOwnerUserIdField;
    }

    /**
     * Example: setField(event, 0x5e, 7) stores 7 in lockId. Any id without a case here is passed
     * to the superclass setter.
     */
    protected void setField(
            LockOwnershipChangedEvent object,
            int field,
            int value) {
        assert (RamonaProtocolModule.isCodeGenAvailable(object != null));
        assert (RamonaProtocolModule.isCodeGenAvailable(field != 0));
        switch (field) {
            case 0x5d:
                object.objectId = value;
                return;
            case 0x5e:
                object.lockId = value;
                return;
            case 0x5f:
                object.newOwnerUserId = value;
                return;
            default:
                super.setGroupField(object, field, value);
        }
    }

    /**
     * Id 0x0e is read through getId(). setField has no case for it, so writes to that id go to the
     * superclass.
     */
    public int getField(
            LockOwnershipChangedEvent object,
            int field) {
        assert (RamonaProtocolModule.isCodeGenAvailable(object != null));
        assert (RamonaProtocolModule.isCodeGenAvailable(field != 0));
        switch (field) {
            case 0x0e:
                return object.getId();
            case 0x5d:
                return object.getObjectId();
            case 0x5e:
                return object.getLockId();
            case 0x5f:
                return object.getNewOwnerUserId();
            default:
                return super.getGroupField(object, field);
        }
    }

    /**
     * The group and context entry points cast to LockOwnershipChangedEvent, so passing any other
     * object type throws ClassCastException.
     */
    @Override
    protected void setGroupField(Group group, int field, int value) {
        setField((LockOwnershipChangedEvent) group, field, value);
    }

    @Override
    public int getGroupField(Group group, int field) {
        return getField((LockOwnershipChangedEvent) group, field);
    }

    @Override
    protected void setContextField(Context2 context, int field, int value) {
        setField((LockOwnershipChangedEvent) context, field, value);
    }

    @Override
    public int getContextField(Context2 context, int field) {
        return getField((LockOwnershipChangedEvent) context, field);
    }

    /**
     * Returns a bare instance from the protected constructor, with every id at zero and initialize
     * not run.
     */
    @Override
    protected Group createObject() {
        return newInstance();
    }
}
