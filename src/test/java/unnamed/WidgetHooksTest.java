/*
 * Drives the running program with pointer moves, clicks and drags at widgets' screen positions,
 * and checks hover and redraw effects by painting through PaintProbe and filtering the recorded
 * drawing calls by method name, screen rectangle and colour. hoverSteps builds an instrument track
 * with a scene, a launcher clip and a note, then hands MenuActionsTest.inTurns a list of steps in
 * which each step's input is checked by the next. attachSteps goes through openAudioClip, which
 * drops a WAV onto an audio track and opens its clip in the clip editor before running the given
 * step.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.PreferencesRestartTest.button;
import static unnamed.PreferencesRestartTest.popup;
import static unnamed.PreferencesRestartTest.preferences;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.flt.widget.core.timeline.ArrangerLanes;
import com.drarovan.flt.widget.core.timeline.ClipEditorTimeline;
import com.drarovan.flt.widget.core.timeline.ClipLaneWidget;
import com.drarovan.flt.widget.core.timeline.NoteTimelineWidget;

import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Function;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs: the widgets' own hover, paint and attach hooks, as the bases hand them on.
 * In the running program, after the start's demo choice, all input posted on the display at the
 * widgets' laid-out bounds: the pointer over a launcher slot holding a clip washes it, over a note
 * of the piano roll makes it the track's focused note, over the synchronization page's button puts
 * the button in its hover state, which it is drawn in, as the menu bar's Project button is while the
 * pointer is over it; the clip editor's lanes are drawn again when their project changes (the
 * controller's Activate Engine).
 */
class WidgetHooksTest
{
    @Test
    void thePointerOverAWidgetShowsItsHover(@TempDir final Path dir) throws Exception
    {
        StartBehindMachineId.runInProgram(dir, WidgetHooksTest.class, "hoverSteps");
    }

    @Test
    void theClipEditorsLanesAreDrawnAgainAsTheirProjectChanges(@TempDir final Path dir) throws Exception
    {
        // The WAV is written into the temp directory before the program starts, under the name
        // openAudioClip looks for.
        AudioClipDropTest.writeClicks(dir.resolve("clicks.wav").toFile(), 0.3, 0.9, 1.4);
        StartBehindMachineId.runInProgram(dir, WidgetHooksTest.class, "attachSteps");
    }

    /** The dropped WAV's clip opened in the clip editor by a double click; then the step, given the clip. */
    private static Object openAudioClip(final MainWindow window, final Function<ArrangerClip, Object> step) throws Exception
    {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.AUDIO);
        // The file is looked for as clicks.wav in the parent directory of the one named by
        // user.home.
        final File wav = new File(new File(System.getProperty("user.home")).getParentFile(), "clicks.wav");
        assertEquals("ok", AudioClipDropTest.drop(project, track, wav));
        final ArrangerClip clip = (ArrangerClip) track.getClips().get(0);
        // The Supplier gives null until the dropped clip has an event, and then a Callable that,
        // with the selection tool, double-clicks the arranger's clip lane at time 2.0 and runs the
        // caller's step once ClipEditorLanesTest.whenOpen sees the editor open.
        return (Supplier<Object>) () -> clip.getEvent() == null ? null : (Callable<Object>) () -> {
            final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
            StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
            DummyScreen.doubleClick(MixerTransportPanelsTest.find(lanes, ClipLaneWidget.class, l -> true), lanes.timeToX(2.0), 5);
            return ClipEditorLanesTest.whenOpen(window, () -> step.apply(clip));
        };
    }

    private static ClipEditorTimeline timeline(final MainWindow window)
    {
        // The clip editor view's note editor, a ClipEditorTimeline whose own getNoteEditor is the
        // piano roll used in hoverSteps.
        return StartBehindMachineId.controller(window).getClipEditorView().getNoteEditor();
    }

    /** The drawing calls in the component's bounds made by the method named. */
    private static List<PaintProbe.Op> drawn(final MainWindow window, final Component in, final String by)
    {
        // The window is painted whole, and only ops by the named method inside the component's
        // screen rectangle are kept: from its screen position to that position plus its width and
        // height.
        final LongPoint at = in.getScreenPosition();
        return PianoRollEditTest.drawn(PaintProbe.paint(window), by, at.getX(), at.getY(), at.getX() + in.getWidth(),
            at.getY() + in.getHeight());
    }

    static Object hoverSteps(final MainWindow window)
    {
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        assertTrue(StartBehindMachineId.runAction(window, DocumentViewController.createSceneAction));
        assertTrue(StartBehindMachineId.runAction(window, DocumentViewController.toggleClipLauncherAction));
        final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
        final ClipLaneWidget lane = MixerTransportPanelsTest.find(lanes, ClipLaneWidget.class, l -> true);
        // With the create tool, a drag along the middle of the clip lane from time 4.0 to 12.0
        // draws the clip that later steps hover over and open.
        StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
        DummyScreen.drag(lane, lanes.timeToX(4.0), lane.getHeight() / 2.0, lanes.timeToX(12.0), lane.getHeight() / 2.0, 4);
        // A one-element array, so that the steps, being lambdas, can share the slot found in one
        // step with the later ones.
        final LauncherSlotWidget[] slot = new LauncherSlotWidget[1];
        // Drawing calls by this method inside the slot's bounds count as its wash.
        final String wash = "AbstractSlideLauncherWidget.paintBackground";
        // The steps are listed in the order they run, the first doing nothing; each later step
        // checks what the one before it did.
        return MenuActionsTest.inTurns(List.of(() -> { }, () -> {
            slot[0] = MixerTransportPanelsTest.find(window, LauncherSlotWidget.class, s -> true);
            DummyScreen.doubleClick(slot[0], 10, 8);
        }, () -> DummyScreen.move(slot[0], 10, 8, false), () -> {
            assertEquals(1, drawn(window, slot[0], wash).size(), "the slot under the pointer is washed");
            DummyScreen.move(lane, 5, 5, false);
        }, () -> {
            assertTrue(drawn(window, slot[0], wash).isEmpty(), "and no longer once the pointer left it");
            StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
            // Time 6.0 lies inside the span dragged from 4.0 to 12.0, so this click with the
            // selection tool lands on that clip.
            DummyScreen.click(lane, lanes.timeToX(6.0), 5, 0);
        }, () -> {
            final NoteTimelineWidget roll = timeline(window).getNoteEditor();
            StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
            DummyScreen.click(roll, roll.timeToX(2.2), ArrangerNoteEditorTest.rowOf(roll, 45), 0);
        }, () -> {
            final NoteTimelineWidget roll = timeline(window).getNoteEditor();
            // Before the pointer hovers, the track's last region is still 0.0 to 0.0; hovering at
            // time 2.5 on the same row as the click at 2.2 must make it the note's span, 2.0 to
            // 3.0.
            assertEquals(List.of(0.0, 0.0), List.of(track.getLastRegion().getStart(), track.getLastRegion().getEnd()));
            DummyScreen.move(roll, roll.timeToX(2.5), ArrangerNoteEditorTest.rowOf(roll, 45), false);
        }, () -> {
            assertEquals(List.of(2.0, 3.0), List.of(track.getLastRegion().getStart(), track.getLastRegion().getEnd()),
                "the note under the pointer is the track's focused note");
            // Global, then preferences in its popup, then the Synchronization page: the first
            // ButtonWidget there with a width above zero is the one hovered and checked.
            DummyScreen.click(button(window, "Global"));
        }, () -> DummyScreen.click(button(popup(), "preferences")),
            () -> DummyScreen.click(button(preferences(), "Synchronization")),
            () -> DummyScreen.move(MixerTransportPanelsTest.find(preferences(), ButtonWidget.class, b -> b.getWidth() > 0), 8, 12, false),
            () -> {
                final ButtonWidget sync = MixerTransportPanelsTest.find(preferences(), ButtonWidget.class, b -> b.getWidth() > 0);
                assertEquals(ButtonState.MOUSEOVER, sync.getState(), "the button under the pointer is in its hover state");
                assertEquals(1, hoverFills(preferences(), sync), "and is drawn in it");
                DummyScreen.move(project(window), 5, 5, false);
            }, () -> {
                assertEquals(1, hoverFills(window, project(window)), "so is the menu bar's Project under the pointer");
                // Moving to the clip lane takes the pointer off Project, so its hover fill must be
                // gone in the next paint.
                DummyScreen.move(lane, 5, 5, false);
            }, () -> assertEquals(0, hoverFills(window, project(window)), "and no longer once the pointer left it")), null);
    }

    private static Component project(final MainWindow window)
    {
        return MixerTransportPanelsTest.find(window, TextButton.class, b -> "Project".equals(b.getText()));
    }

    /** How many fills of the button's frame in the palette's hover colour the root's paint draws. */
    private static long hoverFills(final Component root, final Component button)
    {
        // Color3.LIGHT packed into one ARGB int, the form in which PaintProbe ops carry their
        // colour, so fills in that colour are matched by equality.
        final int hover = PaintProbe.argb(Color3.LIGHT.getRed(), Color3.LIGHT.getGreen(), Color3.LIGHT.getBlue(), Color3.LIGHT.getAlpha());
        return MixerTransportPanelsTest.drawn(PaintProbe.paint(root), button, "fill", "TextButton.paintButton").stream()
            .filter(op -> op.argb == hover).count();
    }

    static Object attachSteps(final MainWindow window) throws Exception
    {
        return openAudioClip(window, clip -> {
            final List<Component> lanes = MixerTransportPanelsTest.find(timeline(window), LanesLayout.class, l -> true).getChildComponents();
            // One paint first, so the lanes start clean and any dirty mark seen afterwards comes
            // from the action.
            PaintProbe.paint(window);
            assertTrue(lanes.stream().noneMatch(Component::isDirty), "the lanes are drawn");
            // Activate Engine is the project change here; each lane must then be marked dirty
            // again.
            assertTrue(StartBehindMachineId.runAction(window, DocumentViewController.activateEngineAction));
            assertTrue(lanes.stream().allMatch(Component::isDirty), "each lane is to be drawn again as its project changes");
            return null;
        });
    }
}
