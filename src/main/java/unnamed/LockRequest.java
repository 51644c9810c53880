/*
 * Concrete lock request built either from two ids or from a protocol object's parent id and lock
 * number; both paths end in create.
 */
package unnamed;

import com.drarovan.ramona.core.ProtocolObject;

public class LockRequest extends AbstractLockRequest {
    public static LockRequest create(int objectId, int lockId) {
        LockRequest instance = new LockRequest();
        instance.initialize(objectId, lockId);

        instance.finishCreation();
        assert (Assertions2.check(instance.isConsistent()));
        return instance;
    }

    /**
     * objectId comes from the parent's id and lockId from the lock's number.
     */
    public static LockRequest createFrom(ProtocolObject otherObject) {
        return create(otherObject.getParent().getId(),
                      otherObject.getLock().getNumber());
    }

    protected LockRequest() {
    }

    /**
     * With assertions enabled, zero is rejected for both ids; zero is also the default these
     * fields start with.
     */
    protected final void initialize(int objectId, int lockId) {
        assert (Assertions2.check(objectId != 0));
        assert (Assertions2.check(lockId != 0));

        setIds(objectId, lockId);
    }
}
