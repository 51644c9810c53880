/*
 * Defines the singleton cell-widget descriptor for NoteTimelineEditor: INSTANCE is built with a
 * fixed name and id, configure assigns the default cell, and the descriptor reports itself as
 * top-level in the "core/timeline" category, while its other overrides only defer to the base
 * class.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

public class AudioNoteSequenceWidget extends CellWidgetBase {

    public static final AudioNoteSequenceWidget INSTANCE = new AudioNoteSequenceWidget();

    private AudioNoteSequenceWidget() {
        super("audio_note_sequence_widget", 2721);
    }

    /**
     * Subclasses supply their own descriptor name and id in place of the fixed pair the singleton
     * uses.
     */
    protected AudioNoteSequenceWidget(String q, int n) {
        super(q, n);
    }

    @Override
    public void configure() {
        this.setCell(CellWidgetBase.DEFAULT_CELL);
    }

    @Override
    protected void collectProperties(List properties) {
        super.collectProperties(properties);
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }

    @Override
    public Class getWidgetClass() {
        return NoteTimelineEditor.class;
    }

    @Override
    public boolean isTopLevel() {
        return true;
    }

    @Override
    public String getCategory() {
        return "core/timeline";
    }

}
