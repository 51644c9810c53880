package unnamed;

/**
 * Type of the observable references.
 */
public class ReferenceDescriptor extends CellWidget {

    public static final ReferenceDescriptor INSTANCE = new ReferenceDescriptor("reference_descriptor", 0);

    protected ReferenceDescriptor(String name, int id) {
        super(name, id);
    }

    private Parameter3 relation;

    /**
     * The relationship that holds the reference's value. The value is shared with its other
     * holders, so the reference does not own it.
     */
    public Parameter3 getRelation() {
        if (relation == null)
            relation = new Parameter3("value", 0, this, null, StorageMode.SHARED, "value", false, 0);
        return relation;
    }
}
