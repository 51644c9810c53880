/*
 * Concrete lock ownership change event. create builds and checks an instance, and apply moves the
 * owner of one lock on a reader's object to the user with the stored id.
 */
package unnamed;

import com.drarovan.ramona.core.ProtocolObject;

public class LockOwnershipChangedEvent
        extends AbstractLockOwnershipChangedEvent {
    /**
     * initialize sets the ids first, then finishCreation completes the object, then the
     * consistency assertion runs.
     */
    public static LockOwnershipChangedEvent create(
            int objectId, int lockId, int newOwnerUserId) {
        LockOwnershipChangedEvent instance = new LockOwnershipChangedEvent();
        instance.initialize(objectId, lockId, newOwnerUserId);

        instance.finishCreation();
        assert (Assertions2.check(instance.isConsistent()));
        return instance;
    }

    protected LockOwnershipChangedEvent() {
    }

    protected final void initialize(int objectId, int lockId, int newOwnerUserId) {
        super.initEvent();
        setIds(objectId, lockId, newOwnerUserId);
    }

    /**
     * Looks up the object by objectId and takes its child at lockId. It then sets that child's
     * owner to the user found under newOwnerUserId.
     */
    @Override
    public void apply(Reader n) {
        ProtocolObject object = (ProtocolObject) n.getObject(objectId)
                                 .getChild(lockId);
        object.setOwner(n.getUsers()
                       .getUser(newOwnerUserId));
    }
}
