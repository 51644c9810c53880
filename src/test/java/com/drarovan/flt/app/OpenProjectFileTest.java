package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.drarovan.flt.device.DeviceType;
import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.DeviceInstance;
import com.drarovan.flt.file.format.FloatFileFormat;
import com.drarovan.flt.packaging.core.CoreDeviceRegistry;
import com.drarovan.ramona.serial.DocumentWriter;

import unnamed.InstrumentNote;
import unnamed.Lane;
import unnamed.ModuleRegistry;
import unnamed.NoteClip;
import unnamed.Prj;
import unnamed.PropertyKey;
import unnamed.RenderSink;
import unnamed.Track2;
import unnamed.TrackContentType;
import unnamed.TypedTreeGroup;

/**
 * Job: open a project file. A project with a tempo, two named tracks and a note clip with notes is
 * built with the project's model (the notes as the controller's step input inserts them) and
 * written as a project file in the program's document format with the document writer, as a
 * package source's template is written (an unlicensed start does not save a project: the save
 * checks the export setting that the product's limits set); it is opened the way the program
 * opens a project file (Prj.load) with a module registry that holds what the start registers in
 * it, and the opened project written again gives the same bytes.
 */
class OpenProjectFileTest
{
    private static final PropertyKey MIX = new PropertyKey("Mix");

    @TempDir
    File dir;

    @Test
    void aProjectFileOpensAsItWasWritten() throws Exception
    {
        final File file = new File(this.dir, "song.bwproject");
        write(createProject(), file);

        final ModuleRegistry registry = new ModuleRegistry();
        unnamed.FloatCoreModule.register(registry);
        final Prj opened = Prj.load(file, "test", registry);

        assertEquals("first take", ((Map) opened.getMetadata()).get("comment"));
        assertTrue(opened.isLoaded());
        assertFalse(opened.hasUnsavedChanges());
        assertEquals(file.getAbsolutePath(), opened.getFilePath());
        assertEquals(97.5, opened.getParameterValue(120.0));
        final TypedTreeGroup tracks = opened.getRootTrackGroup();
        assertEquals(2, tracks.getMainTrackCount());
        final Track2 lead = (Track2) tracks.getMainTrack(0);
        final Track2 drums = (Track2) tracks.getMainTrack(1);
        assertEquals("Lead", lead.getName());
        assertEquals(TrackContentType.INSTRUMENT, lead.getContentType());
        assertEquals("Drums", drums.getName());
        assertEquals(TrackContentType.AUDIO, drums.getContentType());
        assertTrue(drums.getClips().isEmpty());
        assertEquals(1, lead.getClips().size());
        final NoteClip clip = (NoteClip) lead.getClips().get(0);
        assertEquals(4.0, clip.getStartTime());
        assertEquals(12.0, clip.getEndTime());
        assertEquals(List.of("60 0 0.0 1.0 0.8", "62 0 2.0 3.0 0.6", "67 0 9.0 10.0 1.0", "64 1 1.5 2.0 0.5"), notesOf(clip));
        assertTrue(drums.getDeviceChain().getDevices().isEmpty());
        assertEquals(1, lead.getDeviceChain().size());
        final ChainDevice chorus = lead.getDeviceChain().getDevice(0);
        assertEquals("Chorus", chorus.getName());
        assertEquals(CoreDeviceRegistry.chorusDeviceId, chorus.getDeviceType().getId());
        assertEquals(0.75, chorus.getProperty(MIX));
        assertEquals("Slow", chorus.getProperty(new PropertyKey("Mode")));
        assertSame(lead.getDeviceChain(), chorus.getDeviceChain());

        final File again = new File(this.dir, "again.bwproject");
        write(opened, again);
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(again.toPath()));
    }

    /**
     * A project at 97.5 bpm with an instrument track "Lead", whose note clip from beat 4 to 12 holds
     * four notes (one of them after the clip's end) and a chorus with two parameters set in its
     * device chain, and an audio track "Drums".
     */
    private static Prj createProject()
    {
        final Prj project = Prj.createNew("test");
        project.setComment("first take");
        project.applyParameter(97.5);
        final Track2 lead = Track2.create();
        lead.setContentType(TrackContentType.INSTRUMENT);
        lead.setName("Lead");
        final Track2 drums = Track2.create();
        drums.setContentType(TrackContentType.AUDIO);
        drums.setName("Drums");
        project.getRootTrackGroup().insertTracks(List.of(lead, drums), 0, false, null);
        final NoteClip clip = lead.createNoteClip(4.0, 8.0);
        final Object noSelection = null;
        clip.insertNote(0.0, 1.0, 0, 60, 0.8f, noSelection);
        clip.insertNote(1.5, 0.5, 1, 64, 0.5f, noSelection);
        clip.insertNote(9.0, 1.0, 0, 67, 1.0f, noSelection);
        // As the note editor inserts a note: from 2 to 3 beats, at key 62 and channel 0.
        clip.insertNote(2.0, 3.0, 62, 0, 0.6f, (RenderSink) null);
        // As a device file of the factory library reads: the device of its id, under its name.
        final DeviceInstance chorus = new DeviceInstance();
        chorus.setDeviceType(new DeviceType(CoreDeviceRegistry.chorusDeviceId));
        chorus.setName("Chorus");
        lead.getDeviceChain().insertDevice(chorus, 0, true, null);
        chorus.setProperty(MIX, 0.75);
        chorus.setProperty(new PropertyKey("Mode"), "Slow");
        return project;
    }

    /** Writes the project as a project file: its document (each object writes itself) and its metadata. */
    private static void write(final Prj project, final File file) throws Exception
    {
        try (OutputStream stream = new FileOutputStream(file)) {
            FloatFileFormat.getInstance().write(new DocumentWriter().writeObject(project), stream, new HashMap((Map) project.getMetadata()));
        }
    }

    /** Each note of the clip as "key channel start end velocity", lane by lane. */
    private static List<String> notesOf(final NoteClip clip)
    {
        final List<String> notes = new ArrayList<>();
        for (final Object lane : clip.getLaneContainer().getLanes()) {
            for (final Object element : ((Lane) lane).getElements()) {
                final InstrumentNote note = (InstrumentNote) element;
                notes.add(note.getKey() + " " + note.getChannel() + " " + note.getStartTime() + " " + note.getEndTime() + " "
                    + (float) note.getVelocity());
            }
        }
        return notes;
    }
}
