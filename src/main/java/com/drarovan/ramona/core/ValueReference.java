package com.drarovan.ramona.core;

/**
 * Names a module value by its id, or by its name when the id is 0.
 */
public final class ValueReference {
    private final int id;
    private final String name;

    public ValueReference(final int id, final String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.id != 0 ? String.valueOf(this.id) : this.name;
    }
}
