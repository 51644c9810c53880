package com.drarovan.ramona.core;

/**
 * The note sequence a widget shows: the widget and the property of its descriptor that holds the
 * sequence. Expressions refer to it under the name "note_sequence".
 */
public class NoteSequence extends ModelRef {

    public NoteSequence(Object owner, Object property) {
        super(owner, property);
    }
}
