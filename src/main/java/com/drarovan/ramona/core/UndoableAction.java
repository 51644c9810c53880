package com.drarovan.ramona.core;

/**
 * One undoable change: begun on its target under a name, then committed. An action that is
 * already running refuses to begin again; begin answers false then, and nothing is to be changed.
 */
public abstract class UndoableAction implements UndoableOperation {

    private Object target;
    private String name;
    private boolean active;

    protected UndoableAction() {
    }

    @Override
    public boolean begin(final Object target, final String name) {
        if (active) {
            return false;
        }
        this.target = target;
        this.name = name;
        this.active = true;
        return true;
    }

    public boolean start(final Object target, final String name) {
        return begin(target, name);
    }

    @Override
    public void commit() {
        active = false;
    }

    public boolean isActive() {
        return active;
    }

    public Object getTarget() {
        return target;
    }

    public String getName() {
        return name;
    }
}
