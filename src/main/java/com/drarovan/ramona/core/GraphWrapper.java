package com.drarovan.ramona.core;

import unnamed.ContextSource;

/**
 * Wraps the graph of objects reachable from a context source, so it can be handed on as one
 * object.
 */
public class GraphWrapper {

    private final ContextSource source;

    public GraphWrapper(final ContextSource source) {
        this.source = source;
    }
}
