package com.drarovan.flt.prefs;

import com.drarovan.flt.control_surface.proxy.DirectNoteInput;

/**
 * A note input of a running controller as its settings list it, with the name shown for it.
 */
public class NoteInputSender {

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
}
