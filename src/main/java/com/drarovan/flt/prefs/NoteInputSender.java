package com.drarovan.flt.prefs;

import com.drarovan.flt.control_surface.proxy.DirectNoteInput;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import unnamed.NoteInputTarget;

/**
 * A note input of a running controller as its settings list it, with the name shown for it.
 */
public class NoteInputSender implements NoteInput {

    private final DirectNoteInput input;
    private final int position;
    private String shownName = "";

    public static NoteInputSender create(DirectNoteInput input, int position) {
        final NoteInputSender sender = new NoteInputSender(input, position);
        sender.refresh();
        return sender;
    }

    protected NoteInputSender(DirectNoteInput input, int position) {
        this.input = input;
        this.position = position;
    }

    public DirectNoteInput getInput() {
        return input;
    }

    public int getPosition() {
        return position;
    }

    /** Takes the name of the note input again. */
    public void refresh() {
        shownName = input.getName();
    }

    public String getShownName() {
        return shownName;
    }

    /** The id of the note input: the same for the same name at the same position. */
    @Override
    public UUID getUuid() {
        return UUID.nameUUIDFromBytes((position + ":" + input.getName()).getBytes(StandardCharsets.UTF_8));
    }

    /** Where the engine takes the notes of the input. */
    @Override
    public NoteInputTarget getEngineInput() {
        return new NoteInputTarget(getUuid(), input.getEngineNoteInputId());
    }
}
