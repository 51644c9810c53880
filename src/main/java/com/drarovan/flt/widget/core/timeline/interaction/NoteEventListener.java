package com.drarovan.flt.widget.core.timeline.interaction;

/**
 * Hears the parts of a walk over a lane's notes that are not single notes: the preview at a
 * position over a run of lanes, and the end of the selection walked.
 */
public interface NoteEventListener {

    void onPreview(double x, double y, int index, int count);

    void onSelectionEnd();
}
