package unnamed;

/**
 * Type of the messages that carry a single string value; a copy carries the value over.
 */
public class StringValueMessageType extends MessageType {
    public static final StringValueMessageType INSTANCE = new StringValueMessageType();

    private StringValueMessageType() {
        super("string_value_message", 0);
    }

    @Override
    public Class getResultClass() {
        return StringValueMessage.class;
    }

    @Override
    protected Message createMessage() {
        return new StringValueMessage();
    }

    @Override
    public Object copy(final Object object) {
        final Object copy = super.copy(object);
        if (object instanceof AbstractStringValueMessage)
            ((AbstractStringValueMessage) copy).setValue(((AbstractStringValueMessage) object).getValue());
        return copy;
    }
}
