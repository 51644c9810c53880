package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.AbstractDocumentView;
import unnamed.ModuleRegistry;
import unnamed.Prj;
import com.drarovan.ramona.core.ProcessorLookup;
import unnamed.UiDispatcher;

/**
 * Job: open a project file. A project is saved the way the program saves a document view's project
 * (ProjectExporter), then opened again the way the program opens a project file (Prj.load) with a
 * module registry that holds what the start registers in it.
 */
class OpenProjectFileTest
{
    @TempDir
    File dir;

    @Test
    void aSavedProjectOpensAgainWithItsMetadata() throws Exception
    {
        final Prj saved = Prj.createNew("test");
        saved.setComment("first take");
        final File file = new File(this.dir, "song.project");
        final List<Boolean> results = new ArrayList<>();
        new ProjectExporter(new View(saved), file, true, false, results::add).start();
        for (int i = 0; results.isEmpty() && i < 1000; i++) {
            Thread.sleep(10);
            UiDispatcher.runPending();
        }
        assertEquals(List.of(true), results);

        final ModuleRegistry registry = new ModuleRegistry();
        unnamed.FloatCoreModule.register(registry);
        final Prj opened = Prj.load(file, "test", registry);

        assertEquals("first take", ((Map) opened.getMetadata()).get("comment"));
        assertNotNull(opened.getRootTrackGroup());
        assertTrue(opened.isLoaded());
        assertFalse(opened.hasUnsavedChanges());
        assertEquals(file.getAbsolutePath(), opened.getFilePath());
        assertFalse(opened.isUntitled());
    }

    /** The view of a project, as the program's document views hand their project to a save. */
    private static final class View extends AbstractDocumentView
    {
        View(final Prj project)
        {
            attachDocument(project, null);
        }

        @Override
        public ProcessorLookup createSettings()
        {
            return null;
        }

        @Override
        public boolean isReadOnly()
        {
            return false;
        }
    }
}
