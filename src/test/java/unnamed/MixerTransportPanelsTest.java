package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the transport bar in the main window, used through the display. In the running program,
 * after the demo choice and two tracks added, the user clicks the transport bar's "Activate Audio
 * Engine" (the new project is not yet on the engine), then its play button, which starts the
 * transport, and its stop button, which stops it; 128 typed into its tempo field sets the
 * project's tempo, and 700 is held at the field's maximum, 666.
 */
class MixerTransportPanelsTest {

    @Test
    void theTransportBarIsUsedThroughTheDisplay(@TempDir final Path dir) throws Exception {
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
                            return null;
                        });
                    });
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
