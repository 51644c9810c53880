package unnamed;

/**
 * Descriptor of the nodes that hold an int value.
 */
public class IntValueNodeType extends Device2<Object> {

    public static final IntValueNodeType INSTANCE = new IntValueNodeType();

    private IntValueNodeType() {
        super("int_value_node", 0);
    }
}
