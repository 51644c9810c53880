package com.drarovan.graphics;

/**
 * A single deferred drawing step.
 */
public interface DrawOperation {
    /**
     * Executes this draw operation.
     */
    void execute();
}
