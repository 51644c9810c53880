/*
 * Drives the package builder, the program's demo start and the rollback command as separate JVM
 * processes through run, then checks the files they leave in a temporary repository. writeSource
 * lays out a source folder, and buildVersions builds it twice with changed samples in between; two
 * tests share that result. Each run replaces one log file and stores its text in output, so output
 * reflects only the most recent process, and a check of it must follow the run it belongs to.
 * assertChecksumsMatch compares every .md5 file with the file it names.
 */
package com.drarovan.flt.packaging;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.flt.device.DeviceId;
import com.drarovan.flt.file.format.FloatFileFormat;
import com.drarovan.flt.packaging.core.ContentType;
import com.drarovan.flt.packaging.manager.DirectoryPackageProvider;
import com.drarovan.ramona.serial.DocumentWriter;
import com.drarovan.ramona.undo.UndoContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.CacheFile;
import unnamed.DocumentRewriter;
import unnamed.FloatCoreModule;
import unnamed.ModuleRegistry;
import unnamed.Prj;
import unnamed.Track2;

/**
 * Jobs: a content package is built from a source folder and built again as version 2
 * (PackageBuilder's start), opened in the program on its demo start, where its licence check
 * refuses it (StartBehindMachineId "package"), and version 2 is rolled back out of the built
 * repository (PackageRollbackCommand's start); a source whose description has no id is refused. The starts run as processes of their own, as a
 * user runs them.
 */
class ContentPackageTest
{
    /** The id of the factory library's Bit-8, whose device file the source holds as it ships. */
    private static final String DEVICE_ID = "43875255-6f1f-4d54-a5ad-c45bff793477";

    /**
     * JUnit supplies a fresh directory per test; the source, repository, settings home and process
     * log all live inside it, so tests share nothing on disk.
     */
    @TempDir
    File dir;

    @Test
    void aPackageIsBuiltAndItsSecondVersionHoldsOnlyTheChanges() throws Exception
    {
        // Two builds have run by now: version 1, then version 2 after kick.wav changed, snare.wav
        // was deleted and hat.wav was added.
        final File repository = buildVersions();

        // Only the second build's report is here, because run replaces the log on each call; it
        // must name snare.wav as deleted and kick.wav as modified.
        final String report = this.output;
        assertTrue(report.contains("Deleted files:") && report.contains("samples/snare.wav"), report);
        assertTrue(report.contains("Modified files:") && report.contains("kick.wav"), report);
        // The version 2 package is complete on its own: it keeps the unchanged device and preset,
        // holds the new hat sample and drops the deleted snare.
        try (ZipFile version2 = new ZipFile(new File(repository, "1.0/packages/Acme - Drums-2.bwpackage"))) {
            assertNotNull(version2.getEntry("samples/hat.wav"));
            assertNotNull(version2.getEntry("devices/Bit-8.bwdevice"));
            assertNotNull(version2.getEntry("presets/Soft.bwpreset"));
            assertEquals(null, version2.getEntry("samples/snare.wav"));
            // The template, read as a project and written back, is packed with the file beside it.
            final File template = new File(this.dir, "template.bwproject");
            final List<String> templateFiles = new ArrayList<>();
            // The template entry is itself a zip archive, so it is read with a nested
            // ZipInputStream over the outer entry's stream.
            try (ZipInputStream packed = new ZipInputStream(version2.getInputStream(version2.getEntry("templates/Beat.bwtemplate")))) {
                for (ZipEntry entry = packed.getNextEntry(); entry != null; entry = packed.getNextEntry()) {
                    templateFiles.add(entry.getName());
                    if (entry.getName().equals("template.bwproject")) {
                        // ZipInputStream reports end of stream at the end of the current entry, so
                        // only the project's bytes are copied and the loop can go on to the next
                        // entry.
                        Files.copy(packed, template.toPath());
                    }
                }
            }
            // List equality depends on order: the sample must come before the project in the
            // packed template.
            assertEquals(List.of("Loop.wav", "template.bwproject"), templateFiles);
            assertTrue(new String(version2.getInputStream(version2.getEntry("package.info")).readAllBytes(), StandardCharsets.UTF_8)
                .contains("file=TEMPLATES;Beat.bwtemplate;Beat "));
            // Loading needs a registry holding the core module; the checks then confirm that the
            // comment, the 97.5 applied in writeSource and the track name survived packing and a
            // fresh read.
            final ModuleRegistry registry = new ModuleRegistry();
            FloatCoreModule.register(registry);
            final Prj project = Prj.load(template, "test", registry);
            assertEquals("A beat", project.getComment());
            assertEquals(97.5, project.getParameterValue(120.0));
            assertEquals("Beat", ((Track2) project.getRootTrackGroup().getMainTrack(0)).getName());
        }
        // The update from 1 to 2 carries only what changed: the added hat and modified kick are
        // present and the unchanged clip is absent. The deletion is listed as the exact text of
        // deleted-files.txt, with no trailing newline.
        try (ZipFile update = new ZipFile(new File(repository, "1.0/updates/Acme - Drums/Acme - Drums-1-2.zip"))) {
            assertNotNull(update.getEntry("samples/hat.wav"));
            assertNotNull(update.getEntry("samples/kick.wav"));
            assertEquals(null, update.getEntry("clips/groove.bwclip"));
            assertEquals("samples/snare.wav",
                new String(update.getInputStream(update.getEntry("deleted-files.txt")).readAllBytes(), StandardCharsets.UTF_8));
        }
        // The package's update list names the single update, from version 1 to 2.
        assertEquals(List.of("1-2"), Files.readAllLines(new File(repository, "1.0/updates/Acme - Drums.txt").toPath()));
        // The device, in the program's own form, is found by its id in each version.
        assertEquals("[Acme/Drums;1;DEVICES;Bit-8.bwdevice, Acme/Drums;2;DEVICES;Bit-8.bwdevice]",
            new DirectoryPackageProvider(CacheFile.fromFile(new File(repository, "1.0")))
                .findByDeviceId(new DeviceId(UUID.fromString(DEVICE_ID))).toString());
        assertChecksumsMatch(repository);
    }

    @Test
    void aSourceWithoutAnIdIsRefusedAndNothingIsWritten() throws Exception
    {
        // Removing the id depends on the exact line writeSource writes, newline included; if that
        // text changes, replace does nothing and the build would not be refused.
        final File source = writeSource();
        write(new File(source, "package.info"), Files.readString(new File(source, "package.info").toPath()).replace("id=Acme/Drums\n", ""));
        final File repository = new File(this.dir, "repo");
        // Exit status 1 marks the refusal.
        assertEquals(1, run("com.drarovan.flt.packaging.builder.PackageBuilder", "", repository.getPath(), source.getPath()));
        assertTrue(this.output.contains("Invalid package id") && this.output.contains("Errors found: no package was written"), this.output);
        // On a failed check the builder writes nothing, not even its .build folder inside the
        // source.
        assertFalse(repository.exists() || new File(source, ".build").exists());
    }

    @Test
    void aBuiltPackageFileIsRefusedOnTheDemoStart() throws Exception
    {
        final File source = writeSource();
        final File repository = new File(this.dir, "repo");
        // Only version 1 is built; its package file is what the program is later asked to open.
        assertEquals(0, run("com.drarovan.flt.packaging.builder.PackageBuilder", "", repository.getPath(), source.getPath()));

        // The program starts without a licence and takes its demo path; the package file is then opened.
        final File settings = new File(this.dir, "home/.DrarovanStudioTestBot0");
        // The settings folder lies under the home that run passes as user.home; its config points
        // dash-location at the shipped dash folder as a file URI.
        write(new File(settings, "config.json"), "{\"dash-location\": \"" + new File("src/main/dash").toURI() + "\"}");
        // The program exits with 0 even though it refuses the package; the refusal shows only in
        // its output, checked next.
        assertEquals(0, run("unnamed.StartBehindMachineId", "", "package",
            "-DfactoryLibrary=" + new File("src/main/factory-library").getAbsolutePath(),
            "-DresourceLocation=" + new File("src/main/resources").getAbsolutePath(),
            "-DpackageFile=" + new File(repository, "1.0/packages/Acme - Drums-1.bwpackage"), "-DpackageDevice=" + DEVICE_ID,
            "--asserts", "--test-bot", "TestBot0"), this.output);
        assertTrue(this.output.contains("The package was not installed"), this.output);
        assertTrue(this.output.contains("package_manager.package_not_authorized"), this.output);
        // Fails the test if the output records any failed assertion of the program.
        unnamed.StartBehindMachineId.assertNoFailedAssertion(this.output);
    }

    @Test
    void version2IsRolledBackOutOfTheBuiltRepository() throws Exception
    {
        final File repository = buildVersions();
        final File index = new File(repository, "1.0/index.txt");
        // The index is read before any rollback, so the first call can be shown to leave it
        // untouched.
        final List<String> before = Files.readAllLines(index.toPath());

        // An id that is not in the repository still ends with exit status 0 and only a message; y
        // and a newline are typed into the command's input.
        assertEquals(0, run("com.drarovan.flt.app.PackageRollbackCommand", "y\n", "Acme/Other/2", repository.getPath()));
        assertTrue(this.output.contains("No package with id Acme/Other/2 found in the repository"), this.output);
        assertEquals(before, Files.readAllLines(index.toPath()));

        assertEquals(0, run("com.drarovan.flt.app.PackageRollbackCommand", "y\n", "Acme/Drums/2", repository.getPath()));
        final List<String> after = Files.readAllLines(index.toPath());
        // After version 2 is rolled back, the index keeps one line, for version 1.
        assertEquals(1, after.size());
        assertTrue(after.get(0).contains("Acme/Drums;1"), after.get(0));
        // Sorted, the packages folder holds exactly version 1's package and its three companion
        // files.
        assertEquals(List.of("Acme - Drums-1.bwpackage", "Acme - Drums-1.bwpackage.files.gz", "Acme - Drums-1.bwpackage.index",
            "Acme - Drums-1.bwpackage.md5"), Arrays.stream(new File(repository, "1.0/packages").list()).sorted().toList());
        // Only the files removed are reported: the version had no metadata or preview.
        assertFalse(this.output.contains("Drums-2.json") || this.output.contains("Drums-2.png"), this.output);
        // The 1-2 update zip is deleted and the update list is left empty, while version 1's
        // package stays.
        assertFalse(new File(repository, "1.0/updates/Acme - Drums/Acme - Drums-1-2.zip").exists());
        assertEquals(List.of(), Files.readAllLines(new File(repository, "1.0/updates/Acme - Drums.txt").toPath()));
        assertTrue(new File(repository, "1.0/packages/Acme - Drums-1.bwpackage").isFile());
        // The files left behind still match their checksums after the rollback.
        assertChecksumsMatch(repository);
        // A later build resolves references to the files of the versions still published.
        assertEquals("[Acme/Drums;1;SAMPLES;kick.wav]", new DirectoryPackageProvider(CacheFile.fromFile(new File(repository, "1.0")))
            .findByName(ContentType.SAMPLES, "kick.wav").toString());
    }

    /**
     * Builds version 1 of the source, then version 2 after one sample changed, one was deleted and
     * one was added; the repository.
     */
    private File buildVersions() throws Exception
    {
        final File source = writeSource();
        final File repository = new File(this.dir, "repo");
        // Version 1 must build with exit status 0 before the source is changed.
        assertEquals(0, run("com.drarovan.flt.packaging.builder.PackageBuilder", "", repository.getPath(), source.getPath()));
        write(new File(source, "samples/kick.wav"), "RIFF kick, louder");
        assertTrue(new File(source, "samples/snare.wav").delete());
        write(new File(source, "samples/hat.wav"), "RIFF hat");
        // The version bump depends on the literal text version=1 that writeSource writes.
        write(new File(source, "package.info"), Files.readString(new File(source, "package.info").toPath()).replace("version=1", "version=2"));
        assertEquals(0, run("com.drarovan.flt.packaging.builder.PackageBuilder", "", repository.getPath(), source.getPath()));
        return repository;
    }

    /**
     * A package source: two samples, a multisample, a clip, a device of the factory library as it
     * ships and a preset for it, written as the program writes its documents, a template as the
     * program saves one (a folder holding the project, at 97.5 bpm with a track "Beat", and a
     * sample), and the package's description.
     */
    private File writeSource() throws Exception
    {
        final File source = new File(this.dir, "source");
        write(new File(source, "samples/kick.wav"), "RIFF kick");
        write(new File(source, "samples/snare.wav"), "RIFF snare");
        write(new File(source, "multisamples/piano.multisample"), "PK piano");
        writeDocument(new File(source, "clips/groove.bwclip"), "float_core.clip_document", Map.of("creator", "Acme"));
        new File(source, "devices").mkdirs();
        // The device file is copied from a path relative to the working directory, so the test
        // must run from the project root.
        Files.copy(new File("src/main/factory-library/devices/Bit-8.bwdevice").toPath(), new File(source, "devices/Bit-8.bwdevice").toPath());
        // The preset's metadata names DEVICE_ID, which ties it to the copied device.
        writeDocument(new File(source, "presets/Soft.bwpreset"), "float_core.device_contents",
            Map.of("device_id", DEVICE_ID, "preset_name", "Soft"));
        // The project is built in memory with a comment, the 97.5 parameter and one track named
        // Beat inserted at index 0 through an undo context on the project; the first test reads
        // these back.
        final Prj project = Prj.createNew("test");
        project.setComment("A beat");
        project.applyParameter(97.5);
        final Track2 track = Track2.create();
        track.setName("Beat");
        project.getRootTrackGroup().insertTracks(List.of(track), 0, false, UndoContext.of(project));
        // The template is a folder, and the sample beside the project ends up packed into the
        // .bwtemplate archive.
        write(new File(source, "templates/Beat.bwtemplate/Loop.wav"), "RIFF loop");
        try (OutputStream stream = new FileOutputStream(new File(source, "templates/Beat.bwtemplate/template.bwproject"))) {
            // The project is serialised and written through the same file format as the other
            // documents, with its metadata copied into a new HashMap.
            FloatFileFormat.getInstance().write(new DocumentWriter().writeObject(project), stream, new java.util.HashMap((Map) project.getMetadata()));
        }
        // The id and version lines are matched literally elsewhere, by the refusal test and by
        // buildVersions.
        write(new File(source, "package.info"), "id=Acme/Drums\nversion=1\nname=Drums\nauthor=Acme\ncreator=Acme\n"
            + "description=A drum kit\ncategory=Drums\nmin_version=3.0\ncontent=samples\n");
        return source;
    }

    private static void writeDocument(final File file, final String documentClass, final Map metaData) throws Exception
    {
        // Each document holds only its class name and a name key set to the file name; metaData
        // goes into the file's metadata.
        final DocumentRewriter document = new DocumentRewriter(new NameToken(documentClass));
        document.setString(new KeyToken("name"), file.getName());
        // Parent folders are created first, since FileOutputStream does not create them.
        file.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(file)) {
            FloatFileFormat.getInstance().write(document, stream, new java.util.HashMap(metaData));
        }
    }

    /** Each checksum file of the repository holds the MD5 of the file it is named after. */
    private static void assertChecksumsMatch(final File repository) throws Exception
    {
        try (Stream<Path> files = Files.walk(repository.toPath())) {
            for (final Path md5 : files.filter(file -> file.toString().endsWith(".md5")).toList()) {
                // Stripping the trailing .md5 gives the checked file, for example x.bwpackage.md5
                // gives x.bwpackage.
                final Path file = Path.of(md5.toString().replaceAll("\\.md5$", ""));
                // The checksum file is expected to hold the raw 16-byte digest, compared byte for
                // byte, not a hex string.
                assertArrayEquals(MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file)), Files.readAllBytes(md5), md5.toString());
            }
        }
    }

    private static void write(final File file, final String text) throws Exception
    {
        file.getParentFile().mkdirs();
        // Files.writeString replaces any existing content, which buildVersions relies on to change
        // kick.wav.
        Files.writeString(file.toPath(), text);
    }

    /**
     * Text of the most recent run, with standard output and error merged.
     */
    private String output;

    /** Runs a start in a process of its own, with the input typed in; its exit status. */
    private int run(final String mainClass, final String input, final String... args) throws Exception
    {
        // The child uses the running JVM's java binary and class path, and a user.home inside the
        // temp directory, so the program's settings stay in the test's folder.
        final List<String> command = new ArrayList<>(List.of(
            new File(System.getProperty("java.home"), "bin" + File.separator + "java").getPath(),
            "-Duser.home=" + new File(this.dir, "home"),
            "-Djava.library.path=" + System.getProperty("java.library.path"),
            "-cp", System.getProperty("java.class.path"), mainClass));
        command.addAll(List.of(args));
        final File log = new File(this.dir, "output.txt");
        // Every run uses the same log path and redirecting to it truncates it, so output never
        // mixes two runs.
        final Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log).start();
        // The input is written and the stream is closed at once, so the child sees end of input
        // after it.
        try (OutputStream in = process.getOutputStream()) {
            in.write(input.getBytes(StandardCharsets.UTF_8));
        }
        // Fails if the process has not ended within 120 seconds.
        assertTrue(process.waitFor(120, TimeUnit.SECONDS));
        this.output = Files.readString(log.toPath(), StandardCharsets.UTF_8);
        return process.exitValue();
    }
}
