package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A group of the test tree a client announces, with the messages it reported while listing.
 */
public class TestGroup extends TestTreeNode {

    private final List<TestTreeNode> children = new ArrayList<>();
    private final List<TestMessage> messages = new ArrayList<>();

    public TestGroup(String name) {
        super(name);
    }

    public void addChild(TestTreeNode child) {
        children.add(child);
    }

    public List getChildren() {
        return Collections.unmodifiableList(children);
    }

    public void addMessage(TestMessage message) {
        messages.add(message);
    }

    public List getMessages() {
        return Collections.unmodifiableList(messages);
    }
}
