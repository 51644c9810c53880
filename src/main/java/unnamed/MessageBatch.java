/*
 * Keeps posted messages in posting order, each with its level. MessageImpl fills a batch through
 * the package-private add before handing it over, and readers get a read-only view and an error
 * check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Messages collected over a while, in the order they were posted, each with its level.
 */
public final class MessageBatch {

    public enum Level {
        INFO, WARNING, ERROR
    }

    /** One posted message. */
    public static final class Message {
        private final Level level;
        private final String text;

        Message(final Level level, final String text) {
            this.level = level;
            this.text = text;
        }

        public Level getLevel() {
            return level;
        }

        public String getText() {
            return text;
        }
    }

    private final List<Message> messages = new ArrayList<>();

    void add(final Level level, final String text) {
        messages.add(new Message(level, text));
    }

    /**
     * The wrapper is a view and not a copy, so messages added later still show through it.
     */
    public List<Message> getMessages() {
        return Collections.unmodifiableList(messages);
    }

    /**
     * Scans every message; an empty batch has no errors.
     */
    public boolean hasErrors() {
        for (final Message message : messages) {
            if (message.getLevel() == Level.ERROR) {
                return true;
            }
        }
        return false;
    }
}
