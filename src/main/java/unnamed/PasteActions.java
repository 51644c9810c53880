package unnamed;

import com.drarovan.flt.app.MidiFileExport;
import com.drarovan.flt.document.core.iface.GroupTrack;

import java.io.File;
import java.util.Collections;

/**
 * What the browser panel does with the items pasted into it as files: the same work as the file
 * browser's (BrowserItemActions), to which each form is handed on.
 */
final class PasteActions {
    private PasteActions() {
    }

    /** Writes the pasted clip's notes to the file as a MIDI file. */
    static void paste(final Object browser, final PaintTarget target, final File file) {
        BrowserItemActions.insertFile(browser, target, file);
    }

    /** Writes the part of the track's clip from start to end (beats) to the file as a MIDI file. */
    static void paste(final Object browser, final MidiNoteTarget target, final double start, final double end,
            final File file) {
        BrowserItemActions.insertFile(browser, target, start, end - start, file);
    }

    /**
     * Writes the pasted note clip to the file as a MIDI file: as a clip when it is painted as one,
     * else the notes of its lanes, times from the clip's start.
     */
    static void paste(final Object browser, final ClipTarget target, final File file) {
        if (target instanceof PaintTarget) {
            BrowserItemActions.insertFile(browser, (PaintTarget) target, file);
        } else if (target instanceof ClipEditorBase) {
            try {
                MidiFileExport.writeNotes(((ClipEditorBase) target).getLaneContainer(), 0.0, 0.0,
                        Double.POSITIVE_INFINITY, file);
            } catch (java.io.IOException e) {
                Assertions3.LOGGER.report(e);
            }
        }
    }

    /** Hands the file to the list target, as a device chain takes a file dropped on it. */
    static void paste(final Object browser, final ListTarget target, final File file) {
        target.accept(Collections.singletonList(file));
    }

    /** Writes the notes the group's tracks play from start to end (beats) to the file as a MIDI file. */
    static void paste(final Object browser, final GroupTrack track, final double start, final double end,
            final File file) {
        BrowserItemActions.insertFile(browser, track, start, end, file);
    }

    /** Loads the file into the device container, as it loads a preset from its path. */
    static void paste(final Object browser, final TrackContainer container, final File file) {
        BrowserItemActions.insertFile(browser, container, file);
    }
}
