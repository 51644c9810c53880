package com.drarovan.ramona.core;

import unnamed.Component;

/**
 * Component that an editor hosts.
 */
public abstract class EditorComponent extends unnamed.Component {

    /** The timeline editor that hosts the component, when one was given. */
    private final unnamed.TimelineEditor editor;

    protected EditorComponent() {
        this(null);
    }

    protected EditorComponent(final unnamed.TimelineEditor editor) {
        this.editor = editor;
    }
}
