/*
 * Declares the channel-strip type as one shared instance, named strip_descriptor with id 0.
 */
package unnamed;

/**
 * Type of the channel strips.
 */
public class StripDescriptor extends CellWidget {

    public static final StripDescriptor INSTANCE = new StripDescriptor("strip_descriptor", 0);

    protected StripDescriptor(String name, int id) {
        super(name, id);
    }
}
