package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.ActiveDocument;
import unnamed.UiDispatcher;

/**
 * Job: export the notes of a project as a MIDI file, as the export_midi action's export does once
 * the file is chosen (MidiFileExport, behind the export setting that the product's limits set),
 * on the project of OpenProjectFileTest. The file is read back with javax.sound.midi.
 */
class MidiFileExportTest
{
    @TempDir
    File dir;

    @AfterEach
    void releaseDocument()
    {
        ActiveDocument.release(OpenProjectFileTest.class);
    }

    @Test
    void theNotesOfAProjectAreWrittenAsAStandardMidiFile() throws Exception
    {
        final File file = new File(this.dir, "song.mid");
        final boolean[] written = new boolean[1];
        new MidiFileExport(OpenProjectFileTest.viewOf(OpenProjectFileTest.createProject()), file, () -> written[0] = true).start();
        for (int i = 0; !written[0] && i < 1000; i++) {
            Thread.sleep(10);
            UiDispatcher.runPending();
        }
        assertTrue(written[0]);

        assertEquals(1, MidiSystem.getMidiFileFormat(file).getType());
        final Sequence sequence = MidiSystem.getSequence(file);
        assertEquals(Sequence.PPQ, sequence.getDivisionType());
        assertEquals(480, sequence.getResolution());
        final Track[] tracks = sequence.getTracks();
        assertEquals(2, tracks.length);
        // 97.5 bpm: 615385 microseconds a quarter note
        final MetaMessage tempo = (MetaMessage) tracks[0].get(0).getMessage();
        assertEquals(0x51, tempo.getType());
        assertArrayEquals(new byte[] { 0x09, 0x63, (byte) 0xd9 }, tempo.getData());
        final MetaMessage name = (MetaMessage) tracks[1].get(0).getMessage();
        assertEquals(0x03, name.getType());
        assertEquals("Lead", new String(name.getData(), "UTF-8"));
        // The clip starts at beat 4 and is 8 beats long; the note at beat 9 of the clip lies after its end.
        assertEquals(List.of("1920 on 0 60 102", "2400 off 0 60 64", "2640 on 1 64 64", "2880 on 0 62 76", "2880 off 1 64 64",
            "3360 off 0 62 64"), notesOf(tracks[1]));
    }

    /** The note events of the track as "tick on|off channel key velocity". */
    private static List<String> notesOf(final Track track)
    {
        final List<String> notes = new ArrayList<>();
        for (int i = 0; i < track.size(); i++) {
            final MidiEvent event = track.get(i);
            if (event.getMessage() instanceof ShortMessage) {
                final ShortMessage message = (ShortMessage) event.getMessage();
                notes.add(event.getTick() + (message.getCommand() == ShortMessage.NOTE_ON ? " on " : " off ")
                    + message.getChannel() + " " + message.getData1() + " " + message.getData2());
            }
        }
        return notes;
    }
}
