package com.drarovan.flt.prefs;

import java.util.UUID;

import unnamed.NoteInputTarget;

/**
 * A note input of a device profile: its id, and where the engine takes its notes.
 */
public interface NoteInput {

    UUID getUuid();

    NoteInputTarget getEngineInput();
}
