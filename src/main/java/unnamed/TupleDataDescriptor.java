package unnamed;

/**
 * Descriptor of the data message carrying a tuple value, message type 35.
 */
public class TupleDataDescriptor extends RequestDescriptor {
    public static final TupleDataDescriptor INSTANCE = new TupleDataDescriptor();

    private TupleDataDescriptor() {
        super("tuple_data", 35, "data", null);
    }
}
