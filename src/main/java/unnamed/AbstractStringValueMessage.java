/*
 * Holds one string payload for a message and points each descriptor lookup and copy request at
 * StringValueMessageType.INSTANCE and at copy(). The value keeps its non-null default until
 * setValue replaces it during initialization.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractStringValueMessage
        extends MessageBase implements Message {
    protected String value = "";

    /**
     * Stores the reference as given with no check, so a null passed in makes getValue return null.
     */
    protected final void setValue(String value) {
        this.value = value;
    }

    protected AbstractStringValueMessage() {
    }

    /**
     * The cast requires this to be a StringValueMessage; the descriptor performs the copy.
     */
    public StringValueMessage copy() {
        return (StringValueMessage) StringValueMessageType.INSTANCE
                .copyOf(
                        (Context2) (StringValueMessage) this);
    }

    public StringValueMessageType getType() {
        return StringValueMessageType.INSTANCE;
    }

    public String getValue() {
        return value;
    }

    @Override
    public MessageType getMessageType() {
        return getType();
    }

    @Override
    public MessageBase copyMessage() {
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
