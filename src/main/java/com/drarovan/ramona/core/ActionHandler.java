package com.drarovan.ramona.core;

/**
 * Handles a user action when it is triggered.
 */
public abstract class ActionHandler {

    protected ActionHandler() {
    }

    /** Runs the action in the context it was triggered in. */
    public abstract void handle(ActionContext context);
}
