/*
 * Forwards messages to a MessageImpl created with this sink, a timer and a delay. Info, warning
 * and error each post once, and the source argument is ignored. A detail posts the message as a
 * warning and then the detail as info, in that order. Subclasses implement onMessage, which
 * receives a MessageBatch.
 */
package unnamed;

import java.util.Timer;

public abstract class TimedMessageSink implements MessageSink {
    private final MessageHandle messenger;

    public TimedMessageSink(Timer timer, long delay) {
        super();
        this.messenger = new MessageImpl(this, timer, delay);
    }

    @Override
    public void info(MessageSource source, String message) {
        this.messenger.postInfo(message);
    }

    @Override
    public void warn(MessageSource source, String message) {
        this.messenger.postWarning(message);
    }

    @Override
    public void error(MessageSource source, String message) {
        this.messenger.postError(message);
    }

    @Override
    public void detail(MessageSource source, String message, String detail) {
        this.messenger.postWarning(message);
        this.messenger.postInfo(detail);
    }

    protected abstract void onMessage(MessageBatch batch);
}
