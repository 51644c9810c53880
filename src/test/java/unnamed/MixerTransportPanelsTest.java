package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.app.FloatMainApplication;
import com.drarovan.windowing_system.TopLevelWindowHandle;

import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the transport bar, the mixer, the inspector and the detail panel in the main window, used
 * through the display. In the running program, after the demo choice and two tracks added, the
 * user clicks the transport bar's "Activate Audio Engine" (the new project is not yet on the
 * engine), then its play button, which starts the transport, and its stop button, which stops it;
 * 128 typed into its tempo field sets the project's tempo, and 700 is held at the field's maximum,
 * 666. The status bar's "Mixer" shows
 * the mixer, a strip for each track and the master; the first track's volume fader dragged down
 * and its pan knob dragged left lower its volume and move its pan left, each drag one undo step.
 * "Inspector" and "Detail" show the inspector and the detail panel, hidden until then, each showing
 * the selected track (the track added last). A context click opens the window's menu, whose
 * "Display Profile" entries are the other profiles: "Dual Display (Studio/Touch)" replaces the
 * window with one window for each of its two displays (the replaced window's arranger follows the
 * project no more); the first one's "Mappings" toggle hides and shows its mappings panel.
 */
class MixerTransportPanelsTest {

    @Test
    void theTransportBarMixerInspectorAndDetailPanelAreUsedThroughTheDisplay(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, MixerTransportPanelsTest.class, "steps");
    }

    static Object steps(final MainWindow window) {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        StartBehindMachineId.createTrack(window, TrackType.AUDIO);
        final TransportToolbar bar = find(window, TransportToolbar.class, t -> true);
        assertNotNull(bar, "the main window shows the transport bar");
        // While the project is not on the engine, the bar's switch shows its activate button.
        DummyScreen.click(find(bar, Button.class, b -> b.isVisible() && b.getParent() instanceof SwitchPanel));
        return later(() -> {
            assertTrue(project.isEngineConnected(), "the project is on the engine");
            DummyScreen.click(find(bar, ToggleButton.class, b -> "Play".equals(b.getTooltip())));
            return later(() -> {
                assertTrue(project.getTransport().isPlaying(), "play starts the transport");
                DummyScreen.click(find(bar, Button.class, b -> "Stop".equals(b.getTooltip())));
                return later(() -> {
                    assertFalse(project.getTransport().isPlaying(), "stop stops the transport");
                    assertEquals(120.0, project.getParameterValue(0), "the bar leaves the new project's tempo as it is");
                    type(find(bar, TempoField.class, t -> true), Key.DIGIT_1, Key.DIGIT_2, Key.DIGIT_8);
                    return later(() -> {
                        assertEquals(128.0, project.getParameterValue(0), "the tempo typed is the project's");
                        type(find(bar, TempoField.class, t -> true), Key.DIGIT_7, Key.DIGIT_0, Key.DIGIT_0);
                        return later(() -> {
                            assertEquals(666.0, project.getParameterValue(0), "a tempo above the field's range is held at its end");
                            DummyScreen.click(find(window, TabButton.class, b -> "Mixer".equals(b.getText())));
                            return later(() -> mixer(window, project));
                        });
                    });
                });
            });
        });
    }

    /** The mixer shown: its strips, and the first track's fader and knob dragged. */
    private static Object mixer(final MainWindow window, final Prj project) {
        final MixerPanel mixer = find(window, MixerPanel.class, m -> m.isShowing());
        assertNotNull(mixer, "the mixer is shown");
        final TypedTreeGroup root = project.getRootTrackGroup();
        final java.util.List<Object> strips = new java.util.ArrayList<>();
        find(mixer, WidgetAdjuster.class, strip -> !strips.add(strip.getTrack())); // every strip's track
        assertEquals(java.util.List.of(root.getMainTrack(0), root.getMainTrack(1), root.getMasterTrack()), strips,
            "a strip for each track and the master");
        final Track2 first = (Track2) root.getMainTrack(0);
        final Component strip = find(mixer, WidgetAdjuster.class, s -> s.getTrack() == first);
        DummyScreen.drag(find(strip, ParameterSliderWidget.class, f -> true), 10, 60, 10, 90, 3);
        return later(() -> {
            DummyScreen.drag(find(strip, Knob.class, k -> true), 12, 12, -18, 12, 3);
            return later(() -> {
                final double volume = first.getChannel().getVolume().get();
                final double pan = first.getChannel().getPan().get();
                assertTrue(volume < 1.0 && pan < 0.0, "the fader lowered the volume and the knob moved the pan left: " + volume + ", " + pan);
                project.undo();
                assertEquals(0.0, first.getChannel().getPan().get(), "one undo takes the knob's drag back");
                assertEquals(volume, first.getChannel().getVolume().get());
                project.undo();
                assertEquals(1.0, first.getChannel().getVolume().get(), "one more takes the fader's drag back");
                return panels(window, project);
            });
        });
    }

    /** The inspector and the detail panel, shown by their toggles, for the selected track. */
    private static Object panels(final MainWindow window, final Prj project) {
        final DocumentViewController controller = StartBehindMachineId.controller(window);
        final Component inspector = (Component) controller.findPanel(InspectorView.class);
        final Component detail = (Component) controller.findPanel(DetailPanel.class);
        assertFalse(inspector.isShowing() || detail.isShowing(), "the inspector and the detail panel start hidden");
        DummyScreen.click(find(window, TabButton.class, b -> "Inspector".equals(b.getText())));
        DummyScreen.click(find(window, TabButton.class, b -> "Detail".equals(b.getText())));
        return later(() -> {
            final Object selected = project.getDocumentView().getTrackSelection().getPrimaryTrack();
            assertSame(project.getRootTrackGroup().getMainTrack(1), selected);
            for (final Component panel : new Component[] {inspector, detail}) {
                assertTrue(panel.isShowing() && panel.getWidth() > 0 && panel.getHeight() > 0, panel + " is shown");
                assertNotNull(find(find(panel, SelectedTrackView.class, v -> true), TextLabel.class,
                    l -> ((TrackBase) selected).getLabel().equals(l.getText())), panel + " shows the selected track");
            }
            assertSame(selected, find(inspector, WidgetAdjuster.class, w -> true).getTrack(), "the inspector has the track's fader and knob");
            DummyScreen.contextClick((TopLevelWindowHandle) window.getNativeWindow(), 900, 500);
            return later(() -> profiles(window));
        });
    }

    /** The window's menu offers the other display profiles; the one chosen replaces the window set. */
    private static Object profiles(final MainWindow window) {
        final DisplayHost host = window.getDisplayHost();
        final Component menu = host.getWindowRoot(host.getWindows().get(host.getWindows().size() - 1));
        assertTrue(menu instanceof MenuPopup, "a context click opens the window's menu");
        assertNull(find(menu, TextButton.class, b -> "Single Display (Small)".equals(b.getText())), "the profile in use is not offered");
        final com.drarovan.flt.widget.core.timeline.ArrangerLanes replaced = find(window,
            com.drarovan.flt.widget.core.timeline.ArrangerLanes.class, l -> true);
        DummyScreen.click(find(menu, TextButton.class, b -> "Dual Display (Studio/Touch)".equals(b.getText())));
        return later(() -> {
            final ChainSlots windows = FloatMainApplication.getInstance5().getActiveProject();
            assertEquals(2, windows.getCount(), "a window for each of the profile's displays");
            final Track2 added = StartBehindMachineId.createTrack(windows.get(0), TrackType.INSTRUMENT);
            assertNull(replaced.getHeader(added), "the replaced window's arranger no longer follows the project");
            for (int i = 0; i < 2; i++) {
                final DocumentViewController controller = StartBehindMachineId.controller(windows.get(i));
                assertTrue(windows.get(i).isShown() && "Dual Display (Studio/Touch)".equals(controller.getTrackList().getName())
                    && controller.getAreaIndex() == i, "window " + i + " shows its display of the profile");
            }
            // The first display's "Mappings" toggle hides its mappings panel, and shows it again.
            final Component mappings = find(windows.get(0), MappingsPanel.class, m -> m.isShowing());
            final TabButton toggle = find(windows.get(0), TabButton.class, b -> "Mappings".equals(b.getText()));
            DummyScreen.click(toggle);
            return later(() -> {
                assertFalse(mappings.isVisible(), "the toggle hides the mappings panel");
                DummyScreen.click(toggle);
                return later(() -> {
                    assertTrue(mappings.isShowing(), "and shows it again");
                    return null;
                });
            });
        });
    }

    /** Clicks the field and types the keys, then Enter. */
    private static void type(final Component field, final Key... keys) {
        DummyScreen.click(field);
        for (final Key key : keys) {
            DummyScreen.key(field, key);
        }
        DummyScreen.key(field, Key.ENTER);
    }

    /** The next step, run once the display has handled the input posted so far. */
    private static Callable<Object> later(final Callable<Object> step) {
        return step;
    }

    /** The first component below (or at) c of the type that passes the test, depth first. */
    static <T> T find(final Component c, final Class<T> type, final Predicate<T> test) {
        if (type.isInstance(c) && test.test(type.cast(c))) {
            return type.cast(c);
        }
        for (final Component child : c.getChildComponents()) {
            final T found = find(child, type, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
