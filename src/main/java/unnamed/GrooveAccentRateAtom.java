/*
 * Singleton atom type registered under a fixed name and number that inherits from ATOM_BASE, sits
 * in the "master" category and is not automatable. Both its prototypes and its groups are fresh
 * AtomValue instances from newAtomValue, matching the atom class it reports.
 */
package unnamed;

import java.util.List;

public class GrooveAccentRateAtom extends AtomTypeBase {
    
    public static final GrooveAccentRateAtom INSTANCE = new GrooveAccentRateAtom();

    private GrooveAccentRateAtom() {
        super("groove_accent_rate_value_atom", 1227);
    }
    
    @Override
    public void setup() {
        addSuperType(ATOM_BASE);
    }
    
    @Override
    protected void fillList(List itemSetter) {
        super.fillList(itemSetter);
    }
    
    
    
    @Override
    public void onRefresh() {
        super.onRefresh();
    }
    
    
    
    @Override
    public Class getAtomClass() {
        return AtomValue.class;
    }
    
    protected AtomValue newAtomValue() {
        return new AtomValue();
    }


    @Override
    public boolean isAutomatable() {
        return false;
    }

    @Override
    public String getCategory() {
        return "master";
    }

    @Override
    protected Prototype newPrototype() {
        // Every call returns a new AtomValue; prototype and group creation share this factory.
        return newAtomValue();
    }

    @Override
    protected com.drarovan.ramona.core.Group createGroup() {
        return newAtomValue();
    }
        
    
 
}
