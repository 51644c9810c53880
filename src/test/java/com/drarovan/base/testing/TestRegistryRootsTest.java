package com.drarovan.base.testing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The test data roots of a registry, registered as the program's test environment registers them:
 * each root name keeps its own folder (its environment variable's, or else its default; the plug-in
 * folders' "VST2=...;VST3=..." names one a format), and a path that names no root is below the
 * first root, the test data folder.
 */
class TestRegistryRootsTest
{
    @Test
    void eachRootKeepsItsFolder(@TempDir final Path dir)
    {
        final File output = dir.resolve("output").toFile();
        final File settings = dir.resolve("settings").toFile();
        final TestRegistry registry = new TestRegistry();
        final File data = registry.runTestsIn("test-data", "DRAROVAN_TEST_ROOT_THAT_IS_NOT_SET").getDirectory();
        registry.runTestsAt("test-output", "DRAROVAN_TEST_ROOT_THAT_IS_NOT_SET", output);
        registry.runTests("settings", settings);

        assertEquals(new File("").getAbsoluteFile(), data);
        assertEquals(new File(output, "suite/test/engine.log"),
            registry.getRunner().findFile("test-output/suite/test/engine.log").getFile());
        assertEquals(new File(settings, "prefs"), registry.getRunner().findFile("settings/prefs").getFile());
        assertEquals(settings, registry.getRunner().findFile("settings").getFile());
        assertEquals(new File(data, "file-types/a.wav"), registry.getRunner().findFile("file-types/a.wav").getFile());

        // The plug-in folders' root names a folder for each format.
        registry.runTestsWith("plugins", "DRAROVAN_TEST_ROOT_THAT_IS_NOT_SET", "VST2=" + output + ";VST3=" + settings);
        assertEquals(java.util.List.of(output, settings), registry.getRunner().findFolders("plugins"));
        assertEquals(output, registry.getRunner().findFile("plugins").getFile());
    }
}
