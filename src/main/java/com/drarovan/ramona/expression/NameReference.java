package com.drarovan.ramona.expression;

/**
 * The name of a variable that an expression refers to.
 */
public class NameReference {
    private final String name;

    public NameReference(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
