package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Group;
import unnamed.BaseHandle;
import unnamed.ObjectType;
import unnamed.Owner;
import unnamed.PropertyHandle;

/**
 * Base of the types whose objects are bound to ports, such as chain selectors: it reads and writes
 * the properties of their states by property id. Subclasses handle the ids they declare and hand
 * every other id up to here, where no property is known.
 */
public class PortBinding extends ObjectType {

    /** The root port binding type, the parent of the others. */
    public static final PortBinding BASE = new PortBinding("port_binding", 0);

    protected PortBinding(final String name, final int id) {
        super(name, id);
    }

    /** Whether objects of this type are roots of their own state; the base type's are not. */
    public boolean isRoot() {
        return false;
    }

    /** The handle of the display settings property; the base type has none. */
    public PropertyHandle displaySettingsType() {
        return null;
    }

    /** The object that holds the relations of this type; the base type has none. */
    public Group getRelations() {
        return null;
    }

    private RuntimeException noProperty(final int type) {
        return new IllegalArgumentException("No property " + type + " in " + this);
    }

    public Group getValueOf(final Owner owner, final int type) {
        throw noProperty(type);
    }

    protected void setValueOf(final Owner owner, final int type, final Group value) {
        throw noProperty(type);
    }

    public Group getValueOf(final unnamed.TypedObject owner, final int type) {
        throw noProperty(type);
    }

    public Group getValueOf(final BaseHandle owner, final int type) {
        throw noProperty(type);
    }

    protected void setValue(final BaseHandle owner, final int type, final Group value) {
        throw noProperty(type);
    }
}
