package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.document.core.master.device.PluginFileDevice;
import com.drarovan.flt.library.metadata.master.PluginMetadata;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: third-party plug-ins. With a CLAP file and a VST-3 bundle folder in the user's plug-in
 * folders (~/.clap, ~/.vst3) and a text file beside them, the program started behind the machine id
 * lists, after the demo choice, the two plug-ins by name in the browser's devices tab, and not the
 * text file. The bundle's "Rescan Plug-in", chosen from its row's context menu, reads it into the
 * store of bundles again, as it is now. The CLAP plug-in dragged onto the device panel becomes a
 * plug-in device of the track's chain, one step of the undo history, whose load the plug-in host
 * (a stand-in that loads none) reports it could not do. Every click and drag is posted on the
 * display at the widgets' laid-out bounds.
 */
class PluginBrowserTest
{
    @Test
    void pluginsOfThePluginFoldersAreListedRescannedAndDroppedOntoATrack(@TempDir final Path dir) throws Exception
    {
        Files.write(Files.createDirectories(dir.resolve("home/.clap")).resolve("Foo.clap"), new byte[] {0x7f, 'E', 'L', 'F'});
        Files.writeString(dir.resolve("home/.clap/readme.txt"), "not a plug-in");
        Files.write(Files.createDirectories(dir.resolve("home/.vst3/Bar.vst3/Contents/x86_64-linux")).resolve("Bar.so"),
            new byte[] {0x7f, 'E', 'L', 'F'});
        StartBehindMachineId.runInProgram(dir, PluginBrowserTest.class, "steps");
    }

    static Object steps(final MainWindow window)
    {
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final BrowserPanel browser = BrowserLibraryTest.browser(window);
        DummyScreen.click(BrowserLibraryTest.tab(window, "Browser"));
        return (Callable<Object>) () -> {
            DummyScreen.click(BrowserLibraryTest.tab(browser, "browser.devices"));
            return BrowserLibraryTest.listing(browser, names -> names.contains("Foo") && names.contains("Bar")
                && !names.contains("readme"), () -> {
                final File bundle = new File(System.getProperty("user.home"), ".vst3/Bar.vst3");
                assertTrue(bundle.setLastModified(bundle.lastModified() - 60000));
                final Component row = BrowserLibraryTest.row(browser, "Bar", 0);
                final com.drarovan.base.geom.LongPoint at = DummyScreen.centreOf(row);
                DummyScreen.contextClick(DummyScreen.windowOf(row), (int) at.getX(), (int) at.getY());
                return (Callable<Object>) () -> {
                    DummyScreen.click(MenuActionsTest.entry("Rescan Plug-in"));
                    return (Callable<Object>) () -> {
                        assertEquals(bundle.lastModified(), stored(bundle).getLastModified(), "the bundle is read again");
                        BrowserLibraryTest.drag(BrowserLibraryTest.row(browser, "Foo", 0), BrowserLibraryTest.deviceView(window));
                        return (Callable<Object>) () -> {
                            final PluginFileDevice device = (PluginFileDevice) track.getDeviceChain().getDevice(0);
                            assertEquals(PluginLoadState.NOT_LOADED, device.getPlugin().getLoadState(), "off the engine");
                            // The transport bar's "Activate Audio Engine" puts the project on the engine.
                            final TransportToolbar bar = MixerTransportPanelsTest.find(window, TransportToolbar.class, t -> true);
                            DummyScreen.click(MixerTransportPanelsTest.find(bar, Button.class,
                                b -> b.isVisible() && b.getParent() instanceof SwitchPanel));
                            return (Supplier<Object>) () -> dropped(track);
                        };
                    };
                };
            });
        };
    }

    /** The bundle's metadata in the store of bundles. */
    private static PluginMetadata stored(final File bundle)
    {
        for (final Object metadata : PluginScanners.getBundleScanner().getEntries()) {
            if (((PluginMetadata) metadata).getFile().equals(bundle)) {
                return (PluginMetadata) metadata;
            }
        }
        throw new AssertionError("the bundle is not stored");
    }

    /** Once the plug-in host has answered the dropped device's load, the drop is undone and redone. */
    private static Object dropped(final Track2 track)
    {
        final PluginFileDevice device = (PluginFileDevice) track.getDeviceChain().getDevice(0);
        if (device.getPlugin().getLoadState() == PluginLoadState.NOT_LOADED
            || device.getPlugin().getLoadState() == PluginLoadState.LOADING) {
            return null;
        }
        assertEquals(1, track.getDeviceChain().getDevices().size());
        assertEquals("Foo", device.getName());
        assertEquals(PluginLoadState.COULD_NOT_LOAD_PLUGIN, device.getPlugin().getLoadState());
        assertEquals("Could not load Foo", device.getPlugin().getLoadError());
        final Prj project = (Prj) track.getProject();
        project.undo();
        assertTrue(track.getDeviceChain().getDevices().isEmpty());
        project.redo();
        assertSame(device, track.getDeviceChain().getDevice(0));
        return (Callable<Object>) () -> null;
    }
}
