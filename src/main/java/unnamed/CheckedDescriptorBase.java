/*
 * A descriptor type with one shared instance, INSTANCE, built with the name
 * checked_descriptor_base and id 0.
 */
package unnamed;

/**
 * Type of the checked nodes.
 */
public class CheckedDescriptorBase extends PeerLayout {

    public static final CheckedDescriptorBase INSTANCE = new CheckedDescriptorBase("checked_descriptor_base", 0);

    protected CheckedDescriptorBase(String name, int id) {
        super(name, id);
    }
}
