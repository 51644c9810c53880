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
import java.util.function.Supplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.drarovan.dummy_windowing_system.DummyDisplay;
import com.drarovan.flt.device.DeviceType;
import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.DeviceInstance;
import com.drarovan.flt.file.format.FloatFileFormat;
import com.drarovan.flt.packaging.core.CoreDeviceRegistry;
import com.drarovan.ramona.serial.DocumentWriter;

import unnamed.ArrangerTrackMixerSection;
import unnamed.Color3;
import unnamed.Component;
import unnamed.FileActions;
import unnamed.InstrumentNote;
import unnamed.Lane;
import unnamed.MainWindow;
import unnamed.ModuleRegistry;
import unnamed.NoteClip;
import unnamed.Prj;
import unnamed.PropertyKey;
import unnamed.RenderSink;
import unnamed.StartBehindMachineId;
import unnamed.TimeSignature;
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
    private static final Color3 LEAD_COLOUR = Color3.of(200, 40, 10);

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
     * Job: open a project file, work on it, save it and quit, as a user without a licence does. The
     * program is started behind the machine id with the project file named on its command line:
     * after the demo choice it opens the file in place of the new project, and the main window shows
     * it. The open action (as the open dialog hands on the file chosen) opens a second project file;
     * a text file named as a project, a missing file, a project holding a note of key 200 and one
     * of time signature 15/0 give the program's error message, with the reader's reason, and leave
     * the open projects as they were. Save and Save As (with a file name given in the save dialog)
     * are refused by the product's limits: no file is written. Closing the main window ends the
     * program with status 0.
     */
    @Test
    void aProjectFileNamedOnTheCommandLineOpensInTheProgram() throws Exception
    {
        final File home = new File(this.dir, "home");
        home.mkdirs();
        write(createProject(), new File(home, "song.bwproject"));
        final Prj second = Prj.createNew("test");
        second.applyParameter(140.0);
        write(second, new File(home, "second.bwproject"));
        Files.writeString(new File(home, "text.bwproject").toPath(), "not a project\n");
        final Prj wrongKey = createProject();
        final NoteClip keyClip = (NoteClip) ((Track2) wrongKey.getRootTrackGroup().getMainTrack(0)).getClips().get(0);
        ((InstrumentNote) keyClip.getLaneContainer().getLanes().get(0).getElements().get(0)).setKey(200);
        write(wrongKey, new File(home, "key.bwproject"));
        final Prj noSignature = Prj.createNew("test");
        noSignature.getSongSettings().getTimeSignature().setValue(new TimeSignature(15, 0));
        write(noSignature, new File(home, "signature.bwproject"));

        final String output = StartBehindMachineId.runInProgram(this.dir.toPath(), OpenProjectFileTest.class, "openSaveAndQuit",
            new File(home, "song.bwproject").getPath());
        assertTrue(output.contains("error_opening_document: [File is incomplete or trucated]"), output);
        assertTrue(output.contains("error_opening_document: [File " + new File(home, "missing.bwproject") + " does not exist]"), output);
        assertTrue(output.contains("error_opening_document: [Key 200 of a note is not one of the 128]"), output);
        assertTrue(output.contains("error_opening_document: [Time signature 15/0 is none]"), output);
        assertFalse(new File(home, "copy.bwproject").exists());
    }

    /** The steps in the program (StartBehindMachineId): each waits for what the one before started. */
    static Object openSaveAndQuit(final MainWindow window)
    {
        final FloatMainApplication app = FloatMainApplication.getInstance5();
        final File home = new File(System.getProperty("user.home"));
        final File song = new File(home, "song.bwproject");
        final File second = new File(home, "second.bwproject");
        final List<String> errors = new ArrayList<>();
        return (Supplier<Object>) () -> {
            if (!song.getAbsolutePath().equals(shownPath(window))) {
                return null;
            }
            final Prj opened = shown(window);
            assertEquals(1, app.getProjectCount(), "the opened project took the place of the new one");
            assertEquals(97.5, opened.getParameterValue(120.0));
            final Track2 lead = (Track2) opened.getRootTrackGroup().getMainTrack(0);
            assertEquals("Lead", lead.getName());
            assertEquals("Drums", ((Track2) opened.getRootTrackGroup().getMainTrack(1)).getName());
            assertEquals(List.of("60 0 0.0 1.0 0.8", "62 0 2.0 3.0 0.6", "67 0 9.0 10.0 1.0", "64 1 1.5 2.0 0.5"),
                notesOf((NoteClip) lead.getClips().get(0)));
            assertEquals(0.75, lead.getDeviceChain().getDevice(0).getProperty(MIX));
            assertTrue(filledWith(window, lead, LEAD_COLOUR), "the track's header shows its colour");

            app.openFileWithSelection(second.getPath(), true);
            return (Supplier<Object>) () -> {
                if (!second.getAbsolutePath().equals(shownPath(window))) {
                    return null;
                }
                assertEquals(2, app.getProjectCount());
                assertEquals(140.0, shown(window).getParameterValue(120.0));
                Logger.getLogger("drarovan").addHandler(new Handler() {
                    @Override
                    public void publish(final LogRecord record) {
                        if (record.getMessage().startsWith("error_opening_document")) {
                            errors.add(record.getMessage());
                        }
                    }

                    @Override
                    public void flush() {
                    }

                    @Override
                    public void close() {
                    }
                });
                app.openFileWithSelection(new File(home, "text.bwproject").getPath(), true);
                app.openFileWithSelection(new File(home, "missing.bwproject").getPath(), true);
                app.openFileWithSelection(new File(home, "key.bwproject").getPath(), true);
                app.openFileWithSelection(new File(home, "signature.bwproject").getPath(), true);
                return (Supplier<Object>) () -> errors.size() < 4 ? null : saveAndSaveAs(window, second);
            };
        };
    }

    /** Save and Save As of the shown project, changed, with the file name given in the save dialog. */
    private static Object saveAndSaveAs(final MainWindow window, final File second)
    {
        final FloatMainApplication app = FloatMainApplication.getInstance5();
        assertEquals(2, app.getProjectCount(), "the files that could not be opened left the projects as they were");
        assertEquals(second.getAbsolutePath(), shown(window).getFilePath());
        final byte[] saved = readAll(second);
        shown(window).applyParameter(100.0);
        assertTrue(StartBehindMachineId.runAction(window, FileActions.saveAction));
        assertTrue(StartBehindMachineId.runAction(window, FileActions.saveAsAction));
        final DummyDisplay display = (DummyDisplay) window.getDisplayHost().getDisplay();
        assertEquals(1, display.getFileDialogs().size(), "Save As asks for a file");
        display.getFileDialogs().get(0).setFiles(List.of(new File(second.getParentFile(), "copy.bwproject")));
        // The saves are checked in a later turn; the product's limits refuse them.
        return (Supplier<Object>) () -> {
            assertArrayEquals(saved, readAll(second));
            assertFalse(new File(second.getParentFile(), "copy.bwproject").exists());
            return "close";
        };
    }

    /** Whether the arranger's header of the track (or a component in it) is filled with the colour. */
    private static boolean filledWith(final Component component, final Track2 track, final Color3 colour)
    {
        final boolean header = track == null || component instanceof ArrangerTrackMixerSection
            && ((ArrangerTrackMixerSection) component).getTrack() == track;
        if (header && component.getBackgroundFill() instanceof Color3
            && ((Color3) component.getBackgroundFill()).toRgb() == colour.toRgb()) {
            return true;
        }
        for (final Component child : component.getChildComponents()) {
            if (filledWith(child, header ? null : track, colour)) {
                return true;
            }
        }
        return false;
    }

    /** The file of the project the main window shows; null while it shows none. */
    private static String shownPath(final MainWindow window)
    {
        return window.getCurrentProject() != null ? shown(window).getFilePath() : null;
    }

    private static Prj shown(final MainWindow window)
    {
        return (Prj) window.getCurrentProject().getProjectDocument();
    }

    private static byte[] readAll(final File file)
    {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A project at 97.5 bpm with an instrument track "Lead", whose note clip from beat 4 to 12 holds
     * four notes (one of them after the clip's end), a colour of its own and a chorus with two parameters set in its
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
        lead.setColor(LEAD_COLOUR);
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
