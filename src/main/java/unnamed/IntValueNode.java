package unnamed;

/**
 * A node of the model that holds an int value (its scroll position); the value, its change
 * recording and its listeners are those of ObservableIntNode.
 */
public class IntValueNode extends ObservableIntNode {

    public IntValueNode() {
    }
}
