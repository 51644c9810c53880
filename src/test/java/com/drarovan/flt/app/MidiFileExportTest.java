package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.MainWindow;
import unnamed.NoteClip;
import unnamed.StartBehindMachineId;
import unnamed.Track2;
import unnamed.TrackType;

/**
 * Job: export the notes of a project as a MIDI file, as the export_midi action's export does once
 * the file is chosen (FloatMainApplication.exportToFile). In the running program, after the
 * start's demo choice, the new project is given a track "Lead" (its "Create Instrument Track"
 * action) with a note clip of two notes and is exported: the export setting that the product's
 * limits set is off in an unlicensed start, so no file is written and the export's completion is
 * not called.
 */
class MidiFileExportTest
{
    @Test
    void anUnlicensedStartWritesNoMidiFile(@TempDir final Path dir) throws Exception
    {
        StartBehindMachineId.runInProgram(dir, MidiFileExportTest.class, "export");
    }

    static Runnable export(final MainWindow window)
    {
        final Track2 lead = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        lead.setName("Lead");
        final NoteClip clip = lead.createNoteClip(4.0, 8.0);
        final Object noSelection = null;
        clip.insertNote(0.0, 1.0, 0, 60, 0.8f, noSelection);
        clip.insertNote(1.5, 0.5, 1, 64, 0.5f, noSelection);
        final File file = new File(System.getProperty("user.home"), "song.mid");
        final boolean[] completed = new boolean[1];
        FloatMainApplication.getInstance5().exportToFile(window.getCurrentProject(), file, () -> completed[0] = true);
        // An export writes its file on a thread of its own and then completes on the application thread.
        return () -> {
            for (int i = 0; i < 20 && !file.exists(); i++) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            assertFalse(file.exists());
            assertFalse(completed[0]);
        };
    }
}
