package unnamed;

import java.io.File;
import java.io.IOException;

import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.clipboard.FileExportTarget;

/**
 * A place in the file system that items are pasted into as files (the browser panel): each kind of
 * item has its paste, and the exports that a file-system insertion point asks of its target are
 * answered by the matching paste. An item of a kind that has no paste is refused through its
 * completion.
 */
public interface FilePasteTarget extends FileExportTarget {

    void paste(PaintTarget target, File file, Completion completion);

    /** Pastes the notes between start and end. */
    void paste(MidiNoteTarget target, double start, double end, File file, Completion completion);

    void paste(ClipTarget target, File file, Completion completion);

    void paste(ListTarget target, File file, Completion completion);

    /** Pastes the part of the track between start and end. */
    void paste(GroupTrack track, double start, double end, File file, Completion completion);

    void paste(TrackContainer container, File file, Completion completion);

    @Override
    default void exportClip(PaintTarget source, File file, Completion completion) {
        paste(source, file, completion);
    }

    /** The export gives a start and a duration; the paste takes the start and the end. */
    @Override
    default void exportTrack(MidiNoteTarget source, double time, double duration, File file, Completion completion) {
        paste(source, time, time + duration, file, completion);
    }

    @Override
    default void exportNoteClip(NoteClipTarget source, File file, Completion completion) {
        if (source instanceof ClipTarget)
            paste((ClipTarget) source, file, completion);
        else
            refuse(source, completion);
    }

    @Override
    default void exportSample(SampleTarget source, File file, Completion completion) {
        if (source instanceof ListTarget)
            paste((ListTarget) source, file, completion);
        else
            refuse(source, completion);
    }

    @Override
    default void exportRange(GroupTrack track, double startTime, double endTime, File target, Completion callback) {
        paste(track, startTime, endTime, target, callback);
    }

    @Override
    default void exportMarker(TrackContainer document, File file, Completion callback) {
        paste(document, file, callback);
    }

    @Override
    default void exportEditor(ClipEditorBase editor, File file, Completion completion) {
        paste(editor, file, completion);
    }

    @Override
    default void exportGroup(TreeGroup group, File file, Completion completion) {
        refuse(group, completion);
    }

    /** Tells the completion that the item can't be pasted here. */
    private static void refuse(Object item, Completion completion) {
        if (completion != null)
            completion.onFailure(new IOException("Can't paste " + item + " as a file"));
    }
}
