/*
 * Singleton event atom type with a fixed name and id, using the event atom type as its supertype.
 * newEvent and newInstance both go through createEvent, so both factories produce TempoValueEvent
 * objects, matching getInstanceClass. collectParameters adds nothing beyond the base parameters,
 * and finishDefinition only runs the base step.
 */
package unnamed;

import com.drarovan.ramona.core.Atom;

import java.util.List;

/**
 * Type of an event that sets a tempo value.
 */
public class TempoValueEventType
    extends EventAtomType {
    public static final TempoValueEventType INSTANCE = new TempoValueEventType();
    
    private TempoValueEventType() {
        super("tempo_value_event", 903);
    }
    
    
    @Override
    public void defineHierarchy() {
        setSuperType(EventAtomType.INSTANCE);
    }

    
    @Override
    protected void collectParameters(final List parameters) {
        super.collectParameters(parameters);
    }
    
    
    @Override
    public void finishDefinition() {
        super.finishDefinition();
    }


    @Override
    public Class getInstanceClass() {
        return TempoValueEvent.class;
    }
    
    
    /**
     * Single factory point; overriding it changes the result of both newEvent and newInstance.
     */
    protected TempoValueEvent createEvent() {
        return new TempoValueEvent();
    }

    
    @Override
    public String getCategory() {
        return "event";
    }
    
    
    @Override
    protected EventAtom newEvent() {
        return createEvent();
    }

    
    @Override
    protected Atom newInstance() {
        return createEvent();
    }
}
