package unnamed;

/**
 * A message list that holds nothing.
 */
public class EmptyMessageList implements MessageList {

    @Override
    public int size() {
        return 0;
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index " + index + " in an empty list");
    }
}
