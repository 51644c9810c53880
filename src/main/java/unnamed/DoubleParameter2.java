package unnamed;

/**
 * The prototype implementation of a floating point value.
 *
 * @see AbstractParameter5
 */
public class DoubleParameter2 extends AbstractParameter5 {

    /**
     * Creates a double parameter object.
     *
     * @param id    the id of the parameter
     * @param value the value
     * @return the new node
     */
    public static DoubleParameter2 create(String id, double value) {
        // Initialization must finish before the validity check.
        final DoubleParameter2 p = new DoubleParameter2();
        p.init(id, value);
        p.finishConstruction();
        assert Checks.check(p.isValid());
        return p;
    }

    /**
     * Returns the value descriptor of the parameter value.
     */
    @Override
    public ConstDeclaration getDescriptor() {
        // Builds a double-typed constant declaration with the parameter's id and current value.
        return new ConstDeclaration(NodeFactory.doubleType(), getId(),
                new DoubleValue(getValue()));
    }

    protected DoubleParameter2() {}

    private void init(String id, double value) {
        super.setId(id);
        // Sets the field directly, so no change listeners are notified during creation.
        setValueRaw(value);
    }
}
