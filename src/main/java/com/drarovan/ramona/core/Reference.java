package com.drarovan.ramona.core;

/**
 * A property of an object: the object that holds it and the property's key. Value change events
 * name a reference as their source, and a path that meets a reference follows it to its target.
 */
public class Reference extends ReferenceBase implements AbstractReference, ReferenceValue, ExpressionContext, ValueSource, TargetRef, GroupContext, ContextRef, Value, unnamed.Listenable {

    private final Object target;
    private final Object key;
    private final java.util.List<unnamed.EventListener> listeners = new java.util.ArrayList<unnamed.EventListener>();

    public Reference(Object target, Object key) {
        super(target, key);
        this.target = target;
        this.key = key;
    }

    /**
     * The object that holds the property.
     */
    public Object getTarget() {
        return target;
    }

    public Object getKey() {
        return key;
    }

    /**
     * The declaration of the property: its key, where that is a field descriptor; null otherwise.
     */
    public unnamed.FieldDescriptor getDefinition() {
        return key instanceof unnamed.FieldDescriptor ? (unnamed.FieldDescriptor) key : null;
    }

    /**
     * What maps the property's values: the target's mapper, where the target is a parameter host.
     */
    public Object getMapper() {
        return target instanceof unnamed.ParameterHost ? ((unnamed.ParameterHost) target).getMapper() : null;
    }

    /**
     * The property's value, where the target keeps its properties in a map or is the property's
     * value itself (a value cell); null when unset.
     */
    public Object get() {
        if (target instanceof unnamed.ValueCell)
            return ((unnamed.ValueCell) target).getValue();
        return target instanceof java.util.Map ? ((java.util.Map) target).get(key) : null;
    }

    /**
     * Stores the property's value in the target's property map, or in the value cell it is.
     */
    public void set(Object value) {
        if (target instanceof unnamed.ValueCell) {
            ((unnamed.ValueCell) target).setValue(value);
            return;
        }
        if (!(target instanceof java.util.Map))
            throw new IllegalStateException("No property store: " + this);
        ((java.util.Map) target).put(key, value);
    }

    // The reference as a bindable value: its value is the property's, and a value set through it
    // is stored in the target and told to the listeners.

    @Override
    public void addListener(unnamed.EventListener listener) {
        if (target instanceof unnamed.ValueCell)
            ((unnamed.ValueCell) target).addListener(listener);
        else if (!listeners.contains(listener))
            listeners.add(listener);
    }

    @Override
    public void removeListener(unnamed.EventListener listener) {
        if (target instanceof unnamed.ValueCell)
            ((unnamed.ValueCell) target).removeListener(listener);
        listeners.remove(listener);
    }

    @Override
    public boolean isSettable() {
        return target instanceof java.util.Map || target instanceof unnamed.ValueCell;
    }

    @Override
    public Object getValue() {
        return get();
    }

    @Override
    public void setValue(Object value) {
        final Object old = get();
        set(value);
        if (value == null ? old != null : !value.equals(old)) {
            for (unnamed.EventListener listener : new java.util.ArrayList<unnamed.EventListener>(listeners))
                listener.eventOccurred(this);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Reference) || o.getClass() != getClass())
            return false;
        final Reference r = (Reference) o;
        return r.target == target && (key == null ? r.key == null : key.equals(r.key));
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(target) * 31 + (key == null ? 0 : key.hashCode());
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + target + ", " + key + ")";
    }
}
