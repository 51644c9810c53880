package unnamed;

/**
 * Shared message lists.
 */
public final class MessageLists {

    /** A list that holds no items and never changes. */
    public static final MessageList EMPTY = new MessageList() {
        @Override
        public int size() {
            return 0;
        }

        @Override
        public Object get(int index) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
        }
    };

    private MessageLists() {
    }

    public static MessageList empty() {
        return EMPTY;
    }
}
