package unnamed;

/**
 * Type of the checked nodes.
 */
public class CheckedDescriptorBase extends PeerLayout {


    protected CheckedDescriptorBase(String name, int id) {
        super(name, id);
    }
}
