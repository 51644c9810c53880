package com.drarovan.ramona.core;

/**
 * A property of an object: the object that holds it and the property's key. Value change events
 * name a reference as their source, and a path that meets a reference follows it to its target.
 */
public class Reference extends ReferenceBase implements AbstractReference, ReferenceValue, ExpressionContext, ValueSource, TargetRef, GroupContext, ContextRef, Value {

    private final Object target;
    private final Object key;

    public Reference(Object target, Object key) {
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
     * The property's value, where the target keeps its properties in a map; null when unset.
     */
    public Object get() {
        return target instanceof java.util.Map ? ((java.util.Map) target).get(key) : null;
    }

    /**
     * Stores the property's value in the target's property map.
     */
    public void set(Object value) {
        if (!(target instanceof java.util.Map))
            throw new IllegalStateException("No property store: " + this);
        ((java.util.Map) target).put(key, value);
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
