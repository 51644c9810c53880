package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * Base of the protocol's messages: a message is initialised, then finished; only then is it
 * consistent and may be sent.
 */
public abstract class MessageBase extends Group implements Message, Context2 {

    private boolean initialized;
    private boolean finished;

    protected MessageBase() {
    }

    protected final void initMessage() {
        initialized = true;
    }

    public void finishCreation() {
        assert Assertions2.check(initialized);
        finished = true;
    }

    public boolean isConsistent() {
        return initialized && finished && getMessageType() != null;
    }
}
