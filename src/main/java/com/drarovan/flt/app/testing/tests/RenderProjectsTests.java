/*
 * Runs a render regression test for each project file or project bundle under projects-to-render.
 * renderProject opens the project and activates its engine, then hands startRendering to
 * asyncExec, which starts a ProjectRenderer that exports the master track to render.wav. The
 * renderer's completion calls renderFinished, which releases a latch that the test waits on for up
 * to 60 seconds. The test then compares the output with a reference WAV. The render range, open
 * timeout and comparison method come from mOptions, which addedToParent may replace with values
 * from a per-project JSON config.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.io.FileUtils2;
import com.drarovan.base.json.parser.NotABooleanValueException;
import com.drarovan.base.json.parser.NotANumericValueException;
import com.drarovan.base.json.parser.NotAStringValueException;
import com.drarovan.base.json.parser.NotAnInt32ValueException;
import com.drarovan.base.json.parser.UnexpectedTokenException;
import com.drarovan.base.json.parser.ValueNotFoundException;
import com.drarovan.base.json.scanner.InvalidUnicodeEscapeCharacterException;
import com.drarovan.base.json.scanner.UnknownEscapeCharacterException;
import com.drarovan.base.json.scanner.UnrecognizedTokenException;
import com.drarovan.base.json.scanner.UnterminatedStringException;
import com.drarovan.base.testing.TestOptions;
import com.drarovan.flt.app.testing.TestProject;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.AudioExportJob;
import unnamed.BounceSettings;
import unnamed.CacheFile;
import unnamed.FileType2;
import unnamed.LoopRange;
import unnamed.PlatformUtils;
import unnamed.Project;
import unnamed.ProjectBundleFileType;
import unnamed.ProjectFileType;
import unnamed.SampleBitDepth;
import unnamed.TapPoint;
import unnamed.TestAbortException;
import unnamed.ThreadAssertions;
import unnamed.Track2;
import unnamed.TypedTreeGroup;
import unnamed.ValidationOption;

public class RenderProjectsTests extends DrarovanStudioTestDataFileTest {
    @Override
    protected boolean shouldCreateTestForFileType(FileType2 fileType) {
        return fileType instanceof ProjectFileType || fileType instanceof ProjectBundleFileType;
    }

    @Override
    public File getEngineAssertsFile(int index, boolean forWrite) {
        // The name uses index + 1; for example, "song.bwproject" with an index of 511
        // gives "song-engine-asserts512.txt".
        return getOutputFile(
            FileUtils2.stripExtension(getFileRelativePath()) + "-engine-asserts" + (index + 1) + ".txt", forWrite);
    }

    @TestOptions
    public void renderProject() throws TestAbortException {
        final File projectFile = getFile().asFile();
        check("Project exists", projectFile).exists();

        final File parentDirectory = projectFile.getParentFile();
        final FileType2 fileType = FileType2.findByFile(projectFile);
        if (fileType instanceof ProjectFileType) {
            // A plain project file must have a ".drarovan-project" marker in its directory. Bundles
            // skip this check.
            check(new File(parentDirectory, ".drarovan-project")).exists();
        }

        final String projectBaseName = FileUtils2.getBaseName(projectFile);
        // Prefers an OS-specific reference, such as song-<OS name>.wav for a base name of song,
        // and falls back to song.wav when that file is absent.
        final File referenceFileName = new File(parentDirectory,
            projectBaseName + "-" + PlatformUtils.getOsName() + ".wav");
        final File referenceFile;
        if (referenceFileName.isFile()) {
            referenceFile = referenceFileName;
        } else {
            referenceFile = new File(parentDirectory, projectBaseName + ".wav");
        }
        // Only the chosen file is checked, so a missing fallback reference fails here.
        check(referenceFile).exists();

        final File actualFile = getOutputFile("render.wav");

        // The engine must be active and local before rendering starts; validateGraph runs with no
        // options.
        final TestProject project = openTestProject(projectFile, mOptions.getOpenTimeout());
        project.validateGraph(new ValidationOption[0]);
        project.activateEngine();
        check("hasLocalEngine", project.hasLocalEngine());

        // A single count, released by renderFinished.
        final CountDownLatch renderFinished = new CountDownLatch(1);

        asyncExec(() -> startRendering(project, actualFile, renderFinished));

        waitForLatch("render to finish", renderFinished, 60, TimeUnit.SECONDS);

        // The comparison method comes from mOptions, so a per-project config can select it.
        compareWavFiles(actualFile, referenceFile, mOptions.getCompareMethod());
    }

    /**
     * Must run on the event dispatch thread, per the assertion below, which is why renderProject
     * schedules it with asyncExec instead of calling it directly. It reads the project's track
     * tree, picks the range to export and starts the job; completion is reported back
     * asynchronously through ProjectRenderer.
     */
    private void startRendering(TestProject project, File actualFile, CountDownLatch renderFinished) {
        assert ThreadAssertions.assertEventDispatch(isEventDispatchThread());

        final Project projectObject = (Project)project.getObject();
        final TypedTreeGroup trackTree = projectObject.getTrackTree();
        final Track2 masterTrack = trackTree.getMasterTrack();
        final double from;
        final double to;
        // With useLoop set, the project's own loop range replaces the configured fromTime and
        // toTime.
        if (mOptions.isUseLoop()) {
            final LoopRange loopRange = trackTree.getTimeline().getObject().getLoopRange();
            from = loopRange.getStart();
            to = loopRange.getEnd();
        } else {
            from = mOptions.getFromTime();
            to = mOptions.getToTime();
        }
        // Only the master track is exported, into a single file named by actualFile's absolute
        // path, at 24-bit integer depth with the linear flag off. actualFile and the latch are
        // passed again for the completion callback.
        final AudioExportJob renderer = new ProjectRenderer(this,
            projectObject,
            Collections.singletonList(masterTrack),
            new String[] {actualFile.getAbsolutePath()},
            from,
            to,
            SampleBitDepth.INT24,
            false,
            actualFile,
            renderFinished);

        // The settings repeat the 24-bit depth given to the constructor and tap the signal after
        // the fader.
        final BounceSettings settings = BounceSettings.create();
        settings.setTapPoint(TapPoint.POST_FADER);
        settings.setBitDepth(SampleBitDepth.INT24);

        renderer.start(settings);
    }

    @Override
    protected String getTopLevelDirectoryPath() {
        return "projects-to-render";
    }

    /**
     * Runs on the event dispatch thread, where ProjectRenderer.complete posts it. On success it
     * prints the output path; on failure it reports the engine error through fail.
     */
    final void renderFinished(File actualFile, boolean status, String error, CountDownLatch renderFinished) {
        assert ThreadAssertions.assertEventDispatch(isEventDispatchThread());

        try {
            if (status) {
                System.out.println("Finished rendering:");
                System.out.println(actualFile.getAbsolutePath());
            } else {
                fail("Engine render failed: " + error);
            }
        } finally {
            // Counting down in finally releases the waiting renderProject even if fail throws.
            renderFinished.countDown();
        }
    }

    @Override
    protected void addedToParent() throws NotABooleanValueException, NotANumericValueException,
        NotAStringValueException, NotAnInt32ValueException, UnexpectedTokenException, ValueNotFoundException,
        InvalidUnicodeEscapeCharacterException, UnknownEscapeCharacterException, UnrecognizedTokenException,
        UnterminatedStringException, IOException {
        super.addedToParent();
        // Nodes without a file have nothing to configure, and loadConfig dereferences the file.
        if (getFile() != null) {
            loadConfig();
        }
    }

    /**
     * For a file test node it looks for config.json inside the node's file. Otherwise it looks for
     * a sibling whose name is the file's name with .json appended. If that config exists, its
     * values are loaded into the object returned by mOptions.copy(), which then replaces mOptions;
     * without one, the defaults stay.
     */
    private void loadConfig() throws NotABooleanValueException, NotANumericValueException, NotAStringValueException,
        NotAnInt32ValueException, UnexpectedTokenException, ValueNotFoundException,
        InvalidUnicodeEscapeCharacterException, UnknownEscapeCharacterException, UnrecognizedTokenException,
        UnterminatedStringException, IOException {
        final CacheFile file = getFile();
        final CacheFile configFile;
        if (isFileTestNode()) {
            configFile = file.child("config.json");
        } else {
            configFile = file.sibling(file.getName() + ".json");
        }

        if (configFile.isTestFile()) {
            mOptions = mOptions.copy();
            mOptions.load(configFile);
        }
    }

    /**
     * Starts as default settings and is replaced only by loadConfig.
     */
    private WavCompareSettings mOptions = new WavCompareSettings();
}
