package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.drarovan.flt.document_view_settings.DocumentViewSettings;

import unnamed.ActiveDocument;
import unnamed.InstrumentNote;
import unnamed.Lane;
import unnamed.ModuleRegistry;
import unnamed.NoteClip;
import unnamed.Prj;
import unnamed.RenderSink;
import unnamed.Track2;
import unnamed.TrackContentType;
import unnamed.TrackSelection;
import unnamed.TrackType;
import unnamed.TypedTreeGroup;
import unnamed.UiDispatcher;

/**
 * Job: save a project and open it again. A project with a tempo, two named tracks and a note clip
 * with notes is built as the program builds one (the tracks through the active document's track
 * selection, the notes as the controller's step input inserts them), saved the way the program
 * saves the project of a document view (ProjectExporter, with the program's view of an open
 * project) and opened the way the program opens a project file (Prj.load) with a module registry
 * that holds what the start registers in it.
 */
class OpenProjectFileTest
{
    @TempDir
    File dir;

    @AfterEach
    void releaseDocument()
    {
        ActiveDocument.release(OpenProjectFileTest.class);
    }

    @Test
    void aSavedProjectOpensAgainAsItWas() throws Exception
    {
        final File file = new File(this.dir, "song.bwproject");
        save(createProject(), file);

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

        final File again = new File(this.dir, "again.bwproject");
        save(opened, again);
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(again.toPath()));
    }

    /**
     * A project at 97.5 bpm with an instrument track "Lead", whose note clip from beat 4 to 12 holds
     * four notes (one of them after the clip's end), and an audio track "Drums".
     */
    static Prj createProject()
    {
        final Prj project = Prj.createNew("test");
        project.setComment("first take");
        project.applyParameter(97.5);
        ActiveDocument.set(OpenProjectFileTest.class, project);
        final TrackSelection tracks = ActiveDocument.get().getDocumentView().getTrackSelection();
        final Track2 lead = tracks.createTrack(TrackType.INSTRUMENT);
        lead.setName("Lead");
        tracks.createTrack(TrackType.AUDIO).setName("Drums");
        final NoteClip clip = lead.createNoteClip(4.0, 8.0);
        final Object noSelection = null;
        clip.insertNote(0.0, 1.0, 0, 60, 0.8f, noSelection);
        clip.insertNote(1.5, 0.5, 1, 64, 0.5f, noSelection);
        clip.insertNote(9.0, 1.0, 0, 67, 1.0f, noSelection);
        // As the note editor inserts a note: from 2 to 3 beats, at key 62 and channel 0.
        clip.insertNote(2.0, 3.0, 62, 0, 0.6f, (RenderSink) null);
        return project;
    }

    /** The program's view of the open project. */
    static ResultCallback viewOf(final Prj project)
    {
        final DocumentSource source = new DocumentSource(null, project);
        return ResultCallback.create(source, source, DocumentViewSettings.createDefault(), EnumSet.noneOf(ViewOption.class));
    }

    private static void save(final Prj project, final File file) throws InterruptedException
    {
        final List<Boolean> results = new ArrayList<>();
        new ProjectExporter(viewOf(project), file, true, false, results::add).start();
        for (int i = 0; results.isEmpty() && i < 1000; i++) {
            Thread.sleep(10);
            UiDispatcher.runPending();
        }
        assertEquals(List.of(true), results);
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
