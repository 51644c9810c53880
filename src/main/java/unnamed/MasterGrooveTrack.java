/*
 * Singleton boolean value atom with a fixed name and number. It creates a fresh GrooveItem for
 * both its state and its group, and it reports GrooveItem as its serializer class.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class MasterGrooveTrack
        extends SpecialBooleanValueAtom {
    /**
     * The private constructor keeps this the only instance.
     */
    public static final MasterGrooveTrack INSTANCE = new MasterGrooveTrack();

    private MasterGrooveTrack() {
        super("groove_enabled_value_atom", 1224);
    }

    @Override
    public void addDefaults() {
        // The defaults consist of the shared SpecialBooleanValueAtom instance.
        this.addAtoms(SpecialBooleanValueAtom.INSTANCE);
    }

    @Override
    protected void addAtoms(List list) {
        super.addAtoms(list);
    }

    @Override
    public void resetState() {
        super.resetState();
    }

    @Override
    public Class getSerializerClass() {
        return GrooveItem.class;
    }

    protected GrooveItem createItem() {
        return new GrooveItem();
    }

    @Override
    public boolean isSpecial() {
        // Reports false even though the class extends SpecialBooleanValueAtom.
        return false;
    }

    @Override
    public String getCategory() {
        return "master";
    }

    @Override
    protected AtomState createState() {
        // A new GrooveItem is made on each call, and nothing is cached.
        return this.createItem();
    }

    @Override
    protected Group createGig() {
        return this.createItem();
    }
}
