package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.document.core.master.device.DeviceInstance;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: a sample dropped on the device panel is played by a sampler, whose zones the panel shows and
 * edits. In the running program, after the demo choice and a track added, a second of a tone in the
 * user's library is dragged from the browser's samples tab onto the device panel: the track's chain
 * holds the factory library's Sampler, playing it as one zone over the whole keyboard. A click on
 * the sampler's label shows its panel, and below its controls its zones (SamplerZonesView): the
 * zone groups strip (drawing its all-zones entry), the zone's sample in the sample loop lane, which draws its waveform (the
 * tone's columns, high at the start and low at its end) and its play region's markers, and the
 * zone's sample editor. A click on the editor's loop switch turns the loop on, and the lane draws
 * the loop's handles; the loop end's handle dragged to the middle of the lane ends the loop half
 * way, and the Edit menu's undo takes it back to the end; the editor draws the names of its knobs,
 * and its low key knob dragged right
 * raises the zone's lowest key, and undo takes it back, as it does the loop switch.
 */
class SamplerZonesTest {

    @Test
    void aSampleDroppedOnTheDevicePanelIsASamplersZoneEditedThere(@TempDir final Path dir) throws Exception {
        tone(Files.createDirectories(dir.resolve("home/Drarovan Studio/Library/Tones")).resolve("Tone.wav").toFile());
        StartBehindMachineId.runInProgram(dir, SamplerZonesTest.class, "steps");
    }

    /** A second of a 220 Hz tone fading out, mono, 16 bit at 44.1 kHz. */
    static void tone(final File file) throws Exception {
        final int rate = 44100;
        final byte[] data = new byte[2 * rate];
        for (int i = 0; i < rate; i++) {
            final short value = (short) (30000 * Math.sin(2 * Math.PI * 220 * i / rate) * (1.0 - (double) i / rate));
            data[2 * i] = (byte) value;
            data[2 * i + 1] = (byte) (value >> 8);
        }
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(data), new AudioFormat(rate, 16, 1, true, false), rate),
            AudioFileFormat.Type.WAVE, file);
    }

    static Object steps(final MainWindow window) {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final TrackDeviceChain chain = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT).getDeviceChain();
        final BrowserPanel browser = BrowserLibraryTest.browser(window);
        DummyScreen.click(BrowserLibraryTest.tab(window, "Browser"));
        return (Callable<Object>) () -> {
            DummyScreen.click(BrowserLibraryTest.tab(browser, "browser.samples"));
            return BrowserLibraryTest.listing(browser, names -> names.contains("Tone"), () -> {
                BrowserLibraryTest.drag(BrowserLibraryTest.row(browser, "Tone", 0), BrowserLibraryTest.deviceView(window));
                return (Callable<Object>) () -> {
                    assertEquals(1, chain.size(), "the sample is a device on the chain");
                    final DeviceInstance sampler = (DeviceInstance) chain.getDevice(0);
                    assertEquals("Sampler", sampler.getName());
                    assertEquals(1, sampler.getMultisample().getZoneCount(), "playing the sample as a zone");
                    final Zone zone = sampler.getMultisample().getZone(0);
                    assertEquals(List.of(0, 127), List.of(zone.getKeyLow(), zone.getKeyHigh()));
                    assertEquals(1.0, zone.getSample().getSampleStop(), 1e-3);
                    DummyScreen.click(DeviceParametersTest.label(window, "Sampler"));
                    return (Callable<Object>) () -> shown(window, project, zone);
                };
            });
        };
    }

    /** The zones shown: the lane's waveform and markers; the loop switched on. */
    private static Object shown(final MainWindow window, final Prj project, final Zone zone) {
        final SamplerZonesView view = MixerTransportPanelsTest.find(window, SamplerZonesView.class, v -> true);
        assertNotNull(view, "the device panel shows the sampler's zones");
        final MultisampleZoneGroupsWidget strip = MixerTransportPanelsTest.find(view, MultisampleZoneGroupsWidget.class, w -> true);
        final ZoneGroupItem all = MixerTransportPanelsTest.find(strip, ZoneGroupItem.class, i -> i.getZone() == null);
        final PaintProbe probe = PaintProbe.paint(window);
        assertTrue(MixerTransportPanelsTest.texts(probe, strip).contains(all.getTitle()), "its zone groups strip draws its all-zones entry");
        final SampleLoopLane lane = lane(window);
        final List<PaintProbe.Op> columns = MixerTransportPanelsTest.drawn(probe, lane, "fill", "SampleLaneBase.paintContent");
        assertTrue(columns.size() > 100, "the lane draws the sample's waveform: " + columns.size());
        final double first = columns.get(2).y1 - columns.get(2).y0;
        final double last = columns.get(columns.size() - 3).y1 - columns.get(columns.size() - 3).y0;
        assertTrue(first > 10 * last && first > lane.getHeight() / 2.0, "the tone fades out: " + first + " to " + last);
        assertFalse(MixerTransportPanelsTest.drawn(probe, lane, "stroke", "SampleLoopLane.paintLine").isEmpty(),
            "and its play region's markers");
        DummyScreen.click(MixerTransportPanelsTest.find(view, LoopSwitch.class, s -> true));
        return (Callable<Object>) () -> {
            assertEquals(ZoneLoopMode.LOOP, zone.getSample().getLoopMode(), "the loop switch turns the loop on");
            final SampleLoopLane looping = lane(window);
            final long handles = MixerTransportPanelsTest.drawn(PaintProbe.paint(window), looping, "fill", "SampleLoopLane.paintLine").size();
            assertTrue(handles >= 4, "the lane draws the loop's handles: " + handles);
            DummyScreen.drag(looping, looping.getWidth() - 5.0, looping.getHeight() - 5.0, looping.getWidth() / 2.0,
                looping.getHeight() - 5.0, 4);
            return (Callable<Object>) () -> {
                assertEquals(0.5, zone.getSample().getLoopStop(), 0.02, "the loop end's handle dragged half way");
                final List<Runnable> undo = PianoRollEditTest.edit(window, "Undo Move loop_end");
                undo.get(0).run();
                return (Callable<Object>) () -> {
                    undo.get(1).run();
                    return (Callable<Object>) () -> {
                        assertEquals(1.0, zone.getSample().getLoopStop(), 1e-3, "the drag is one undo step");
                        assertEquals(ZoneLoopMode.LOOP, zone.getSample().getLoopMode());
                        return knob(window, project, zone);
                    };
                };
            };
        };
    }

    /** The editor's low key knob dragged right, undone; then the loop switch undone. */
    private static Object knob(final MainWindow window, final Prj project, final Zone zone) {
        final SampleEditorPanel editor = MixerTransportPanelsTest.find(window, SampleEditorPanel.class, e -> true);
        assertTrue(MixerTransportPanelsTest.texts(PaintProbe.paint(window), editor).containsAll(List.of("RANGE", "Low", "Root", "High",
            "Key", "Vel", "LOOP", "Begin", "End", "INFO", "Duration")), "the editor draws the names of its knobs");
        final List<KnobParam> knobs = new ArrayList<>();
        MixerTransportPanelsTest.find(editor, KnobParam.class, k -> !knobs.add(k));
        // The range's knobs, as the editor adds them: low key, root, high key.
        final KnobParam low = knobs.get(0);
        assertEquals(0.0, low.getValue(), "the low key knob shows the zone's lowest key");
        DummyScreen.drag(low, 12, 12, 62, 12, 5);
        return (Callable<Object>) () -> {
            assertEquals(63, zone.getKeyLow(), 1, "the drag raised the zone's lowest key");
            project.undo();
            assertEquals(0, zone.getKeyLow(), "one undo step");
            project.undo();
            assertEquals(ZoneLoopMode.OFF, zone.getSample().getLoopMode(), "and one the loop switch");
            return null;
        };
    }

    private static SampleLoopLane lane(final MainWindow window) {
        return MixerTransportPanelsTest.find(window, SampleLoopLane.class, l -> l.isShowing());
    }
}
