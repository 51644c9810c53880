package com.drarovan.ramona.core;

/**
 * One undoable change: begun on its target under a name, then committed. An action that is
 * already running refuses to begin again; begin answers false then, and nothing is to be changed.
 * An action that keeps the state it changes (captureState) is one step of the undo history of its
 * target's project, which puts that state back; one begun inside another such action is part of
 * the other's step.
 */
public abstract class UndoableAction implements UndoableOperation {

    /** The actions keeping state that have begun and not been committed. */
    private static final java.util.List<UndoableAction> open = new java.util.ArrayList<>();

    private Object target;
    private String name;
    private boolean active;
    /** The state before the action, while it runs as a step of its own. */
    private Object before;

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
        this.before = open.isEmpty() ? captureState() : null;
        if (before != null) {
            open.add(this);
        }
        return true;
    }

    /** The state the action changes, as restoreState puts it back; null when the action keeps none. */
    protected Object captureState() {
        return null;
    }

    protected void restoreState(final Object state) {
    }

    public boolean start(final Object target, final String name) {
        return begin(target, name);
    }

    @Override
    public void commit() {
        active = false;
        if (before == null) {
            return;
        }
        open.remove(this);
        final Object was = before;
        final Object now = captureState();
        before = null;
        final unnamed.Project project = target instanceof Group ? ((Group) target).getProject() : null;
        if (project != null) {
            project.execute(name, new unnamed.CommandHolder(project) {
                @Override
                public void perform() {
                    restoreState(now);
                }

                @Override
                public void revert() {
                    restoreState(was);
                }
            });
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
