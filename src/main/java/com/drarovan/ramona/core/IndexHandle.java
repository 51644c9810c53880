package com.drarovan.ramona.core;

/**
 * A handle that a panel gives out on the index of its items of a kind.
 */
public class IndexHandle {

    private final Object owner;
    private final Object kind;

    public IndexHandle(Object owner, Object kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public Object getOwner() {
        return owner;
    }

    public Object getKind() {
        return kind;
    }
}
