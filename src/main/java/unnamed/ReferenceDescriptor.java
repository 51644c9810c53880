package unnamed;

/**
 * Type of the observable references.
 */
public class ReferenceDescriptor extends CellWidget {

    public static final ReferenceDescriptor INSTANCE = new ReferenceDescriptor("reference_descriptor", 0);

    protected ReferenceDescriptor(String name, int id) {
        super(name, id);
    }
}
