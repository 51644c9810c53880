package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the generated atom types: each names the base atom type as its parent, adds itself to
 * TYPES and collects its fields into FIELDS.
 */
public class AtomTypeBase extends AtomType {

    public static final AtomType BASE_TYPE = AtomType.ATOM;
    public static final AtomType PARENT_TYPE = BASE_TYPE;
    public static final AtomType ATOM_BASE = BASE_TYPE;
    public static final List TYPES = ATOM_LIST;
    public static final List FIELDS = new ArrayList();

    protected AtomTypeBase(String name, int id) {
        super(name, id);
    }

    /** Adds this type to list, once. */
    protected void addToList(List list) {
        fillList(list);
    }

    protected void defineFields(List list) {
        collectFields(list);
    }

    public void initParentType() {
        setParentType(PARENT_TYPE);
    }

    public void registerFields() {
        collectFields(FIELDS);
    }

    /** Whether the atom is a plain value, compared by its contents. */
    public boolean isValueType() {
        return false;
    }

    public boolean isAutomatable() {
        return true;
    }

    public boolean isUserCreatable() {
        return false;
    }

    public boolean hasDefaultObject() {
        return false;
    }

    protected Prototype newPrototype() {
        return (Prototype) construct();
    }

    // Float and double values by parameter id; the listener registered for the id hears each
    // change that is set with notification.

    public float loadFloat(com.drarovan.ramona.core.Context2 context, int id) {
        return (float) doubleValue(context, id);
    }

    protected void storeFloat(com.drarovan.ramona.core.Context2 context, int id, float value) {
        store(context, id, Float.valueOf(value), false);
    }

    public void setFloat(com.drarovan.ramona.core.Context2 context, int id, float value) {
        store(context, id, Float.valueOf(value), true);
    }

    public void assignFloat(com.drarovan.ramona.core.Context2 context, int id, float value) {
        store(context, id, Float.valueOf(value), false);
    }

    public void setFloatListener(com.drarovan.ramona.core.Context2 context, int id, EventListener listener) {
        listen(context, id, listener);
    }

    public void storeFloatListener(com.drarovan.ramona.core.Context2 context, int id, EventListener listener) {
        listen(context, id, listener);
    }

    public double loadDouble(com.drarovan.ramona.core.Context2 context, int id) {
        return doubleValue(context, id);
    }

    protected void storeDouble(com.drarovan.ramona.core.Context2 context, int id, double value) {
        store(context, id, Double.valueOf(value), false);
    }

    public void setDouble(com.drarovan.ramona.core.Context2 context, int id, double value) {
        store(context, id, Double.valueOf(value), true);
    }

    public void assignDouble(com.drarovan.ramona.core.Context2 context, int id, double value) {
        store(context, id, Double.valueOf(value), false);
    }

    public void setDoubleListener(com.drarovan.ramona.core.Context2 context, int id, EventListener listener) {
        listen(context, id, listener);
    }

    public void assignDoubleListener(com.drarovan.ramona.core.Context2 context, int id, EventListener listener) {
        listen(context, id, listener);
    }
}
