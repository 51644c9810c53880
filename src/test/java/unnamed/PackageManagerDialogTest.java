package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.dummy_windowing_system.DummyTitledWindowHandle;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.packaging.manager.DirectoryRepository;
import com.drarovan.flt.packaging.manager.RepositoryGroup;
import com.drarovan.windowing_system.TopLevelWindowHandle;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the package manager. In the running program, after the demo choice, the main window's
 * show_package_manager action (its binding run as its key runs it: no menu of the first commit
 * lists it) opens the package manager dialog in a window of its own, whose sidebar draws its
 * sections; a click on "Source / Destination" shows the source page, where the source chooser
 * (PackageManagerSourceChooserWidget's node) draws the package manager's active repository group;
 * a click on it opens the menu of the groups, where a second group (a packs folder of the test's
 * own, whose index lists two packs beside a file that is no package) clicked becomes the active
 * group; the window system's close request closes the dialog and its window. Opened again, its
 * collection tree draws the packs the manager then knows, below its root.
 */
class PackageManagerDialogTest
{
    @Test
    void theMainWindowsActionOpensThePackageManagerWithItsSourceChooser(@TempDir final Path dir) throws Exception
    {
        StartBehindMachineId.runInProgram(dir, PackageManagerDialogTest.class, "steps");
    }

    static Object steps(final MainWindow window) throws Exception
    {
        final com.drarovan.flt.packaging.manager.PackageManager manager = StudioApplication.getInstance().getPackageManager();
        final File folder = new File(System.getProperty("user.home"));
        Files.writeString(new File(folder, "index.txt").toPath(), "info\tAcme/Drums;1\t\t\t\t\ninfo\tAcme/Keys;2\t\t\t\t\n");
        Files.writeString(new File(folder, "Notes.bwpackage").toPath(), "no package");
        final RepositoryGroup packs = RepositoryGroup.of("Test Packs", new DirectoryRepository(folder));
        manager.addRepositoryGroup(packs);
        final PackageManagerDialog[] open = new PackageManagerDialog[1];
        return MenuActionsTest.inTurns(List.<Runnable>of(
            () -> window.getBindings().stream().filter(b -> b.getId() == MainWindow.SHOW_PACKAGE_MANAGER).findFirst().get().run(),
            () -> {
                assertEquals(2, window.getDisplayHost().getWindows().size(), "the dialog has a window of its own");
                open[0] = (PackageManagerDialog) dialog(window).findChildren(PackageManagerDialog.class, true).get(0);
                assertEquals(List.of("Collections", "All Packs", "Package Updates", "Source / Destination"), drawn(dialog(window)));
                final List<?> sections = dialog(window).findChildren(SidebarSection.class, true);
                DummyScreen.click((Component) sections.get(sections.size() - 1));
            },
            () -> {
                final Component chooser = MixerTransportPanelsTest.find(dialog(window), PackageManagerSourceChooser.class, c -> true);
                assertEquals(List.of("Acme Online"), MixerTransportPanelsTest.texts(PaintProbe.paint(dialog(window)), chooser),
                    "the chooser draws the active source");
                DummyScreen.click(chooser);
            },
            () -> DummyScreen.click(MenuActionsTest.entry("Test Packs")),
            () -> {
                assertSame(packs, manager.getActiveRepositoryGroup(), "the group clicked is the active one");
                final DummyTitledWindowHandle frame = (DummyTitledWindowHandle) DummyScreen.windowOf(dialog(window));
                frame.getDisplay().dispatchAction(new WindowCloseRequestEvent(frame));
            },
            () -> {
                assertEquals(1, window.getDisplayHost().getWindows().size(), "the dialog's window closed");
                assertFalse(open[0].isValid(), "and the dialog with it");
                window.getBindings().stream().filter(b -> b.getId() == MainWindow.SHOW_PACKAGE_MANAGER).findFirst().get().run();
            },
            () -> {
                final TreeView tree = MixerTransportPanelsTest.find(dialog(window), TreeView.class, t -> true);
                assertEquals(List.of("All Packs", "Drums", "Keys"), MixerTransportPanelsTest.texts(PaintProbe.paint(dialog(window)), tree),
                    "the collection tree draws the packs of the active group");
            }), null);
    }

    /** The root of the package manager's window. */
    private static Component dialog(final MainWindow window)
    {
        final DisplayHost host = window.getDisplayHost();
        for (final TopLevelWindowHandle handle : host.getWindows()) {
            if (!host.getWindowRoot(handle).findChildren(PackageManagerDialog.class, true).isEmpty()) {
                return host.getWindowRoot(handle);
            }
        }
        throw new AssertionError("the package manager is open");
    }

    private static List<String> drawn(final Component root)
    {
        DummyScreen.windowOf(root);
        return PaintProbe.paint(root).ops.stream().filter(op -> op.text != null).map(op -> op.text).toList();
    }
}
