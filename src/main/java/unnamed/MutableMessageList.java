package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The results of a test, in the order they were added.
 */
public class MutableMessageList implements Iterable<TestMessage> {

    private final List<TestMessage> messages = new ArrayList<>();

    public void add(TestMessage message) {
        messages.add(message);
    }

    public void addAll(MutableMessageList other) {
        messages.addAll(other.messages);
    }

    public boolean contains(TestMessage message) {
        return messages.contains(message);
    }

    public int count() {
        return messages.size();
    }

    /**
     * The messages as an unmodifiable list that follows this one.
     */
    public List<TestMessage> getValue() {
        return Collections.unmodifiableList(messages);
    }

    @Override
    public Iterator<TestMessage> iterator() {
        return getValue().iterator();
    }
}
