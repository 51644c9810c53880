package unnamed;

import java.util.List;

/**
 * Type descriptor of the nodes of the model tree: it declares their child widgets and actions and
 * runs their methods by method id.
 */
public class NodeType extends ResultBase implements BaseNodeType, ContextInfo, PageHandle, ContextKind {

    public static final NodeType INSTANCE = new NodeType("node", 0);
    /** The type of the actions that every window offers. */
    public static final NodeType ACTIONS = new NodeType("actions", 0);

    protected NodeType(String name, int id) {
        super(name, id);
    }

    public void registerActions() {
    }

    /** Takes group as a type whose members this one offers too. */
    protected void registerGroup(Object group) {
        inherit("registerGroup", group);
    }

    /** Adds member to list unless it is already there. */
    protected void collect(Object member, List list) {
        if (member != null && !list.contains(member))
            list.add(member);
    }

    public void onDispose() {
    }

    /** The relationship that holds the node's child widgets; null where the type has none. */
    public AuthorizedUsersProperty getChildWidgets() {
        return null;
    }

    /**
     * Runs the method with the given id on node; each subtype handles the ids it declares.
     */
    public Object invokeNodeMethod(Object node, int methodId, List arguments) {
        throw new IllegalArgumentException(getName() + " declares no method " + methodId);
    }

    // The values and methods of a window, by id; the window types answer the ids they declare
    // and pass the others here, where they are kept as any node's values.

    protected void setIntValue(MainWindow window, int id, int value) {
        setIntValue((com.drarovan.ramona.core.Context2) window, id, value);
    }

    public int getIntValue(MainWindow window, int id) {
        return getIntValue((com.drarovan.ramona.core.Group) window, id);
    }

    protected void setObjectValue(MainWindow window, int id, com.drarovan.ramona.core.Group group) {
        setObjectGroupValue(window, id, group);
    }

    public com.drarovan.ramona.core.Group getObjectValue(MainWindow window, int id) {
        return (com.drarovan.ramona.core.Group) getObjectValue((com.drarovan.ramona.core.Group) window, id);
    }

    public Object invokeNodeMethod(MainWindow window, int methodId, List arguments) {
        return invokeNodeMethod((Object) window, methodId, arguments);
    }
}
