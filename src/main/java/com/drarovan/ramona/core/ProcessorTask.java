package com.drarovan.ramona.core;

/**
 * A piece of work run with a processor lookup, such as an export that runs once the processors
 * are ready.
 */
public abstract class ProcessorTask {

    /** Runs the work; the lookup gives the processors it may use. */
    public abstract void execute(ProcessorLookup lookup);
}
