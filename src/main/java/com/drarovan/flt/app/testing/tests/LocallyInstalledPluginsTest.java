/*
 * Creates a test for each locally installed plugin file. Each test checks that the file's metadata
 * can be read and that the plugin loads as a device. Sibling tests share one project with a single
 * instrument track. setupDescendandTest creates that project only when the parent has none or it
 * is closed, then gives each child wrappers over the same project and device chain. canLoadPlugin
 * inserts the plugin at the front of that chain, compares its device reference with the one in the
 * metadata, waits for it to load and deletes it again, so the chain returns to its earlier count.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.testing.TestNode;
import com.drarovan.base.testing.TestOptions;
import com.drarovan.flt.app.testing.TestDevice;
import com.drarovan.flt.app.testing.TestDeviceChain;
import com.drarovan.flt.app.testing.TestPluginDevice;
import com.drarovan.flt.app.testing.TestProject;
import com.drarovan.flt.app.testing.TestProjectHost;
import com.drarovan.flt.device.DeviceRef;
import com.drarovan.flt.document.core.master.device.DeviceChainModel;
import com.drarovan.flt.library.metadata.master.PluginBundleMetadata;
import com.drarovan.flt.library.metadata.master.PluginMetadata;
import com.drarovan.flt.library.metadata.master.WrappedPluginMetadata;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

import java.io.File;
import java.util.concurrent.TimeUnit;

import unnamed.CacheFile;
import unnamed.EntryKey;
import unnamed.FileType2;
import unnamed.PlatformUtils;
import unnamed.PluginFileType;
import unnamed.PluginLoadState;
import unnamed.PluginMetadataRegistry;
import unnamed.Project;
import unnamed.TestException;
import unnamed.TimeoutMessage;

public class LocallyInstalledPluginsTest extends DrarovanStudioLocallyInstalledFileTest {

    private TestProject mProject;
    private TestDeviceChain mDeviceChain;

    /**
     * Plugin test data lives under "plugins", and only files of a PluginFileType get tests.
     */
    @Override
    protected String getTopLevelTestDataDirectoryPath() {
        return "plugins";
    }

    @Override
    protected boolean shouldCreateTestForFileType(final FileType2 fileType) {
        return fileType instanceof PluginFileType;
    }

    @Override
    protected boolean shouldCreateTestForFile(final CacheFile file) {
        // Blacklisted files are dropped before the inherited filtering runs.
        if (isFileBlacklisted(file)) {
            return false;
        }
        return super.shouldCreateTestForFile(file);
    }

    /**
     * Applies only on Windows, to a file with a .dll extension (compared case-insensitively) whose
     * base name starts with "iZ" but not with the longer prefix tested beside it. The prefix test
     * is case-sensitive, so "iZFoo.dll" is skipped while "IZFoo.dll" is kept.
     */
    private boolean isFileBlacklisted(final CacheFile file) {
        if (PlatformUtils.isWindows()) {
            final String baseName = file.getBaseName();
            if (file.getExtension().equalsIgnoreCase("dll")) {
                if (baseName.startsWith("iZ") && !baseName.startsWith("iZotope")) {
                    // Skip DLLs starting with "iZ" that are not named "iZotope..."
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void setupDescendandTest(final TestNode node) throws TestException {
        super.setupDescendandTest(node);
        final LocallyInstalledPluginsTest child = (LocallyInstalledPluginsTest) node;
        if (mProject == null || ((Project) mProject.getProject()).isClosed()) {
            mProject = child.createTestProject(0, 0);
            // The shared project gets one instrument track, and every child inserts plugins into
            // that track's device chain.
            mDeviceChain = mProject.addTrack(EntryKey.INSTRUMENT).getDeviceChain();
        }
        ((TestProjectHost) ((Project) mProject.getProject()).getEngine()).setTest(child);
        child.mProject = new TestProject(child, (Project) mProject.getProject());
        // The child wrappers are built over the parent's project and chain model, so all children
        // act on the same track.
        child.mDeviceChain = new TestDeviceChain(child, (DeviceChainModel) mDeviceChain.getModelObject());
        child.openedProject(child.mProject);
    }

    @Override
    protected void tearDownDescendantTest(final TestNode node, final boolean keep) {
        super.tearDownDescendantTest(node, keep);
        // Without keep, the child's project is saved and both shared references are cleared. The
        // next setup then builds a new project and track.
        if (!keep) {
            final LocallyInstalledPluginsTest child = (LocallyInstalledPluginsTest) node;
            child.mProject.save();
            mProject = null;
            mDeviceChain = null;
        }
    }

    @TestOptions
    public void canReadMetadata() throws CouldNotReadMetadataException, TestException {
        final File file = getFile().toFile();

        // The metadata must be either a bundle or a single wrapped plugin. For a wrapped plugin,
        // the checks below run on its enclosing bundle.
        final PluginMetadata metadata = (PluginMetadata) PluginMetadataRegistry.getFullResolver().readMetadata(file);
        check(
                (metadata instanceof PluginBundleMetadata) || (metadata instanceof WrappedPluginMetadata));

        final PluginBundleMetadata bundleMetadata =
                (metadata instanceof PluginBundleMetadata)
                ? (PluginBundleMetadata) metadata
                : ((WrappedPluginMetadata) metadata).getBundle();

        check(bundleMetadata).isNotNull();
        check("File is correct", bundleMetadata.getFile()).isEqualTo(file);
        check("Has some plugins", bundleMetadata.getPluginCount() > 0);
        final PluginFileType pluginType = bundleMetadata.getPluginType();
        check(pluginType).isNotNull();
        // The bundle's plugin type must cast to the class of the file type detected from the file
        // itself, which ties the metadata's type to the file on disk.
        final FileType2 fileType = FileType2.findByFile(file);
        Class<? extends FileType2> expectedCasterClass = fileType.getClass();
        final FileType2 checkedFileType = pluginType;
        cast(checkedFileType, expectedCasterClass);
        // The size and modification time are compared with the file on disk, so metadata that does
        // not match the current file fails here.
        check("File size correct", bundleMetadata.getFileSize()).isEqualTo(file.length());
        check("Last modified time correct", bundleMetadata.getLastModified()).isEqualTo(file.lastModified());
    }

    @TestOptions
    public void canLoadPlugin() throws CouldNotReadMetadataException, TestException {

        // This test always activates the engine before insertion, while CoreDeviceTests activates
        // it only when the run options require it.
        mProject.activateEngine();

        // The chain is shared, so its checks compare against the recorded count instead of
        // assuming zero.
        final int deviceCountBefore = mDeviceChain.getDeviceCount();

        final File file = getFile().toFile();
        mDeviceChain.insertDeviceFromFile(file, 0);

        check("Device Count", mDeviceChain.getDeviceCount()).isEqualTo(deviceCountBefore + 1);
        // The plugin was inserted at index 0, so getDevice(0) is the device just added.
        final TestDevice pluginDevice = mDeviceChain.getDevice(0);
        final TestPluginDevice testPluginDevice = cast(pluginDevice, TestPluginDevice.class);
        final DeviceRef actualDeviceId = cast(testPluginDevice.getDeviceInterface(), DeviceRef.class);

        final PluginMetadata pluginMetadata =
                (PluginMetadata) PluginMetadataRegistry.getFullResolver().readMetadata(file);
        check(
                (pluginMetadata instanceof PluginBundleMetadata) || (pluginMetadata instanceof WrappedPluginMetadata));

        // For a bundle, its first plugin (index 0) gives the expected reference. For example, a
        // bundle of three plugins is compared against the first of them.
        final WrappedPluginMetadata expectedPluginMetadata =
                (pluginMetadata instanceof WrappedPluginMetadata)
                ? (WrappedPluginMetadata) pluginMetadata
                : cast(pluginMetadata, PluginBundleMetadata.class).getPlugin(0);
        final DeviceRef expectedDeviceId = expectedPluginMetadata.getDeviceRef();
        check("Device id correct", actualDeviceId).isEqualTo(expectedDeviceId);

        // The load state is checked only after waitForLoad returns.
        testPluginDevice.waitForLoad();
        check("Device loaded successfully", testPluginDevice.getLoadState()).isEqualTo(PluginLoadState.LOADED);
        testPluginDevice.delete();
        // Deletion is confirmed by polling the shared chain's device count until it is back at its
        // earlier value.
        waitForDeviceToBeDeleted(deviceCountBefore);
    }

    private void waitForDeviceToBeDeleted(final int deviceCountBefore) {
        // Polls every 50 ms for up to 100 attempts, about 5000 ms in all, which is the figure
        // reported in the timeout message.
        final long timeout = 50;
        final long timeoutUnits = 5000;
        final long maxAttempts = 100;
        for (long i = 0; i < maxAttempts; i++) {
            // Succeeds once the count is at or below its value before insertion.
            if (mDeviceChain.getDeviceCount() <= deviceCountBefore) {
                return;
            }
            try {
                Thread.sleep(timeout);
            } catch (InterruptedException e) {
                // An interrupt is printed and polling continues with the next attempt.
                e.printStackTrace();
            }
        }
        // Reached only when all 100 attempts still saw more devices than deviceCountBefore; this
        // records a timeout check instead of throwing.
        addCheck(new TimeoutMessage("Plugin deleted", timeoutUnits, TimeUnit.MILLISECONDS));
    }
}
