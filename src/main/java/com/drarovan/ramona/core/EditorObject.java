package com.drarovan.ramona.core;

import unnamed.TimelineEditor;

/**
 * An object that belongs to a timeline editor, such as a device widget in it.
 */
public class EditorObject {

    private final TimelineEditor editor;

    public EditorObject(TimelineEditor editor) {
        this.editor = editor;
    }

    public TimelineEditor getEditor() {
        return editor;
    }
}
