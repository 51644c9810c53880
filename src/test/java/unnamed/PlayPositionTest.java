package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the user watches the play position move while the project plays. In the running program,
 * after the demo choice, the transport bar's "Activate Audio Engine" puts the new project (120 bpm)
 * on the engine and its play button starts it: the position read at two times a second apart has
 * moved some two beats; the stop button stops it, and the position stays where it stopped.
 */
class PlayPositionTest {

    @Test
    void thePlayPositionMovesAtTheTempoWhilePlaying(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, PlayPositionTest.class, "steps");
    }

    static Object steps(final MainWindow window) {
        final ProjectTransport transport = ((Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument()).getTransport();
        final TransportToolbar bar = MixerTransportPanelsTest.find(window, TransportToolbar.class, t -> true);
        DummyScreen.click(MixerTransportPanelsTest.find(bar, Button.class, b -> b.isVisible() && b.getParent() instanceof SwitchPanel));
        return (Callable<Object>) () -> {
            DummyScreen.click(MixerTransportPanelsTest.find(bar, ToggleButton.class, b -> "Play".equals(b.getTooltip())));
            return (Callable<Object>) () -> {
                assertTrue(transport.isPlaying());
                final double[] first = {transport.getPosition(), System.nanoTime()};
                return after(1000, first[1], () -> {
                    final double beatsPerSecond = (transport.getPosition() - first[0]) / ((System.nanoTime() - first[1]) / 1e9);
                    assertEquals(2.0, beatsPerSecond, 0.2, "120 bpm moves two beats a second");
                    DummyScreen.click(MixerTransportPanelsTest.find(bar, Button.class, b -> "Stop".equals(b.getTooltip())));
                    return (Callable<Object>) () -> {
                        assertFalse(transport.isPlaying());
                        final double stopped = transport.getPosition();
                        assertTrue(stopped > first[0], "stopped where it had come to");
                        return after(500, System.nanoTime(), () -> {
                            assertEquals(stopped, transport.getPosition(), "the position stays where it stopped");
                            return null;
                        });
                    };
                });
            };
        };
    }

    /** The step, taken once the milliseconds have passed since the time (System.nanoTime) while the program runs on. */
    private static Supplier<Object> after(final long millis, final double since, final Callable<Object> step) {
        return () -> System.nanoTime() - since >= millis * 1e6 ? step : null;
    }
}
