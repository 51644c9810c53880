/*
 * Holds the fixed description of a model type's method plus a changeable map of attributes. The
 * argument array is copied on the way in and on each read, so callers can't replace or reorder the
 * stored arguments.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Describes a method of a model type: name, id, declaring type, the type it returns, its
 * arguments and whether it changes the object.
 */
public class MethodDefinition {

    private final String name;
    private final int id;
    private final Object declaringType;
    private final Object returnType;
    private final ArgumentDefinition[] arguments;
    private final boolean mutating;
    /**
     * Attributes keep the order in which their keys were first put; putting an existing key
     * replaces its value without moving it.
     */
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public MethodDefinition(String name, int id, Object declaringType, Object returnType,
            ArgumentDefinition[] arguments, boolean mutating) {
        this.name = name;
        this.id = id;
        this.declaringType = declaringType;
        this.returnType = returnType;
        // A null arguments array fails here with a NullPointerException.
        this.arguments = arguments.clone();
        this.mutating = mutating;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public Object getReturnType() {
        return returnType;
    }

    public ArgumentDefinition[] getArguments() {
        return arguments.clone();
    }

    public boolean isMutating() {
        return mutating;
    }

    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    @Override
    public String toString() {
        // Example: a method named play with id 3 on a type that prints as Transport gives play#3
        // (Transport).
        return name + "#" + id + " (" + declaringType + ")";
    }
}
