package unnamed;

import com.drarovan.ramona.core.ChangeRecorder;

/**
 * Calls an action of a model object so that the call is recorded with the object's other changes.
 */
public final class CommandDispatcher {

    private final Object owner;

    private CommandDispatcher(Object owner) {
        this.owner = owner;
    }

    public static CommandDispatcher forObject(Object owner) {
        return new CommandDispatcher(owner);
    }

    public Object getOwner() {
        return owner;
    }

    /**
     * Records the call of the action on the target with the arguments.
     */
    public void dispatch(Object action, Object target, Object[] arguments) {
        final ChangeRecorder recorder = ChangeRecorder.find(target);
        if (recorder != null) {
            recorder.beginAction(action, arguments);
            recorder.commit();
        }
    }
}
