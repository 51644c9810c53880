package unnamed;

/**
 * List observer that forwards every change of the list it watches as one {@link #onEvent} call
 * with that list (the message-list role of the name EventForwarder; unnamed.EventForwarder is the
 * session-refresh listener).
 */
public abstract class MessageEventForwarder extends AbstractMessageHandler {

    protected abstract void onEvent(MessageList messageList);

    @Override
    protected void onMessages(MessageList messages) {
        onEvent(messages);
    }
}
