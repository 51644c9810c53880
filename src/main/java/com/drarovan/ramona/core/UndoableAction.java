package com.drarovan.ramona.core;

/**
 * One undoable change: begun on its target under a name, then committed. Only one action runs on
 * a thread at a time; begin answers false while another is open, and then nothing is changed.
 */
public abstract class UndoableAction implements UndoableOperation {

    private static final ThreadLocal<UndoableAction> RUNNING = new ThreadLocal<>();

    private Object target;
    private String name;
    private boolean active;

    protected UndoableAction() {
    }

    @Override
    public boolean begin(final Object target, final String name) {
        if (active || RUNNING.get() != null) {
            return false;
        }
        this.target = target;
        this.name = name;
        this.active = true;
        RUNNING.set(this);
        return true;
    }

    public boolean start(final Object target, final String name) {
        return begin(target, name);
    }

    @Override
    public void commit() {
        if (!active) {
            return;
        }
        active = false;
        if (RUNNING.get() == this) {
            RUNNING.remove();
        }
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
