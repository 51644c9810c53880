/*
 * Builds the registry of data locations and test instances that the test run uses. Data locations
 * are registered first, each under a name and an environment variable name. The output and error
 * locations default to subfolders of the test-data directory's target folder. Fixed folders from
 * the running application and the user's home come next, and then one instance of each test class
 * is added before the registry is returned.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.io.FileUtils2;
import com.drarovan.base.testing.dummy.DummyAnnotationsTest;
import com.drarovan.base.testing.TestRegistry;
import com.drarovan.flt.app.testing.DrarovanApplication;
import com.drarovan.flt.app.testing.tests.dnd.AutoDragAndDropTests;

import java.io.File;

import unnamed.PlatformUtils;
import unnamed.TestDataDirectory;

public class TestSuiteFactory {

    public static TestRegistry buildTestEnvironment(DrarovanApplication application) {
        final TestRegistry testRegistry = new TestRegistry();

        // Registered first because its directory anchors the defaults for the two output locations
        // below; for example, test data at /data gives /data/target/test-output and
        // /data/target/test-errors.
        final TestDataDirectory testInputDirectory = testRegistry.runTestsIn("test-data", "BWTEST_DATA");
        testRegistry.runTestsAt("test-output", "BWTEST_OUTPUT",
            new File(testInputDirectory.getDirectory(), "target" + File.separator + "test-output"));
        testRegistry.runTestsAt("test-errors", "BWTEST_ERROR_OUTPUT",
            new File(testInputDirectory.getDirectory(), "target" + File.separator + "test-errors"));
        // The plugin paths come from vstPluginPaths and are null on platforms other than Linux and
        // macOS.
        testRegistry.runTestsWith("plugins", "BWTEST_PLUGINS", vstPluginPaths());

        // The settings folder is taken as the directory that contains the settings file.
        final File settingsDirectory = application.getSettingsFile().getParentFile();
        testRegistry.runTests("settings", settingsDirectory);

        final File installedPacksDirectory = application.getInstalledPacksFolder();
        testRegistry.runTests("installed-packs", installedPacksDirectory);

        final File userDirectory = FileUtils2.getHomeDirectory();
        testRegistry.runTests("home", userDirectory);

        testRegistry.addTest(new DummyAnnotationsTest());
        testRegistry.addTest(new OperatingSystemTests());
        testRegistry.addTest(new ReadMetadataTests());
        testRegistry.addTest(new ReadMultisampleTests());
        testRegistry.addTest(new InstallationTest());
        testRegistry.addTest(new ControllerTests());
        testRegistry.addTest(new TrackOperationTests());
        testRegistry.addTest(new ClipOperationsTest());
        testRegistry.addTest(new ModuleGraphTests());
        testRegistry.addTest(new ModuleGridTests());
        testRegistry.addTest(new CoreDeviceTests());
        testRegistry.addTest(new DeviceDragAndDropTests());
        testRegistry.addTest(new AutoDragAndDropTests());
        testRegistry.addTest(new InstrumentSelectorTests());
        testRegistry.addTest(new FxSelectorTests());
        testRegistry.addTest(new NoteFxSelectorTests());
        testRegistry.addTest(new DrarovanContentTests());
        testRegistry.addTest(new OnsetAnalysisTests());
        testRegistry.addTest(new SessionRecordingTests());
        testRegistry.addTest(new ClipLauncherTests());
        testRegistry.addTest(new ArrangerToClipLauncherTests());
        testRegistry.addTest(new ArrangerAudioRecordingTests());
        testRegistry.addTest(new ArrangerBounceTests());
        testRegistry.addTest(new LocallyInstalledPluginsTest());
        testRegistry.addTest(new RenderProjectsTests());
        testRegistry.addTest(new ControlScriptConsoleTests());
        testRegistry.addTest(new MidiAutomationTests());

        return testRegistry;
    }

    /**
     * Builds a ';'-separated list of key=folder entries for the current platform. On Linux the
     * folders sit in the user's home; for a home of /home/u they are /home/u/.vst and
     * /home/u/.vst3. On macOS they are fixed system folders, and on any other platform the result
     * is null.
     */
    private static String vstPluginPaths() {
        if (PlatformUtils.isLinux()) {
            return "VST2=" + System.getProperty("user.home") + "/.vst;VST3=" + System.getProperty("user.home")
                + "/.vst3";
        } else if (PlatformUtils.isMac()) {
            return "VST2=" + "/Library/Audio/Plug-ins/VST;VST3=" + "/Library/Audio/Plug-ins/VST3";
        } else {
            return null;
        }
    }

}
