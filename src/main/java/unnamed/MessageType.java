package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * Type of a protocol message: a named object type with a numeric id whose instances are the
 * messages of one class. A message can stand as a message, a payload or a group.
 */
public class MessageType extends ObjectType {

    /** The fields every message type starts from. */
    public static final List DEFAULT_FIELDS = new ArrayList();

    private List fields = DEFAULT_FIELDS;

    protected MessageType(final String name, final int id) {
        super(name, id);
    }

    /** The list given is the one this type's fields are collected into. */
    protected void setFields(final List list) {
        fields = list;
    }

    public List getFields() {
        return fields;
    }

    /** The class of this type's messages. */
    public Class getResultClass() {
        return MessageBase.class;
    }

    @Override
    protected Class instanceClass() {
        return getResultClass();
    }

    protected Message createMessage() {
        return (Message) construct();
    }

    protected Payload createPayload() {
        return (Payload) construct();
    }
}
