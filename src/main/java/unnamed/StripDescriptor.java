package unnamed;

/**
 * Type of the channel strips.
 */
public class StripDescriptor extends CellWidget {


    protected StripDescriptor(String name, int id) {
        super(name, id);
    }
}
