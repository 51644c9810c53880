package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.app.FloatMainApplication;
import com.drarovan.flt.widget.core.timeline.ArrangerLanes;
import com.drarovan.flt.widget.core.timeline.ClipLaneWidget;
import com.drarovan.flt.widget.core.timeline.TimeSignatureWidget;
import com.drarovan.windowing_system.TopLevelWindowHandle;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs: the transport bar, the mixer, the inspector and the detail panel in the main window, used
 * through the display, what the window draws (its paint read with PaintProbe) and its display
 * profiles, a test each, in the running program after the demo choice and two tracks added.
 * The user clicks the transport bar's "Activate Audio Engine" (the new project is not yet on the
 * engine), whose load meter then draws the engine's load, then its play button, which starts the transport: the play time its clock draws, as
 * the time formatter gives it, moves a second a second; its stop button stops it, and the clock
 * stays. 128 typed into its tempo field sets the project's tempo, which the standing clock
 * follows, and 700 is held at the field's maximum, 666.
 * The status bar's "Mixer" shows the mixer, a strip for each track and the master; the first
 * track's volume fader dragged down and its pan slider dragged left lower its volume and move its
 * pan left, and its mute and solo clicked switch them, each one step that the Edit menu's undo takes back, and the fader draws its
 * level, the pan slider its marker under the pointer, the mute and solo buttons their state ("Arranger" drawn off
 * while the mixer stands in the arranger's place). "Inspector" and "Detail" show the inspector
 * and the detail panel, hidden until then, each showing the selected track (the track added
 * last); the toggle is drawn on once shown. The first track soloed from its header, a clip drawn
 * on it and clicked, the second renamed, given a comment and a chorus put on it and selected, the
 * window draws a menu bar button's and a transport bar label's text, each header's name (in another
 * colour than its colour box, the tracks having none of their own), colour and buttons (the solo
 * on), the second's comment in its info panel, the
 * chorus's Mix with its value and arc, and the piano roll's scroll thumb where its rows stand.
 * A context click opens the window's menu, whose "Display Profile" entries are the other
 * profiles: "Dual Display (Studio/Touch)" replaces the window with one window for each of its two
 * displays (the replaced window's arranger follows the project, and its time signature lane's toggle, no more); the first one's
 * "Mappings" toggle hides and shows its mappings panel; with its "ARR" layout chosen, the second
 * one's third sub panel shows the arranger, which its "Arranger" toggle hides and shows, and "Toggle maximized
 * editing mode", no layout being maximized, leaves "ARR" the current layout. "Single Display (Large)" shows the
 * arranger where the default profile does: a track added there is drawn in its header.
 * An effect track added from the transport bar's "Add" menu has a lane after the others' and a strip
 * before the master's; the second strip's pan slider, dragged left, draws its marker under the
 * pointer in its own column and the pan's value; its fader lowered, its level toggle, drawn on, clicked switches its
 * channel's level off, one step that the Edit menu's undo takes back; switched off again and the strips made anew by
 * an instrument track added, the new strip's toggle switches it back to the level it had.
 */
class MixerTransportPanelsTest {

    @Test
    void theTransportBarPlaysStopsAndSetsTheTempo(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, MixerTransportPanelsTest.class, "transport");
    }

    @Test
    void theMixerShowsAStripForEachTrackWhoseControlsAreUndoSteps(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, MixerTransportPanelsTest.class, "mixer");
    }

    @Test
    void theInspectorAndTheDetailPanelShowTheSelectedTrack(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, MixerTransportPanelsTest.class, "panels");
    }

    @Test
    void theWindowDrawsWhatItsWidgetsHold(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, MixerTransportPanelsTest.class, "headers");
    }

    @Test
    void theWindowsMenuReplacesTheWindowsByADisplayProfile(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, MixerTransportPanelsTest.class, "profiles");
    }

    @Test
    void anotherDisplayProfileShowsTheArrangerToo(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, MixerTransportPanelsTest.class, "largeProfile");
    }

    @Test
    void anEffectTrackHasALaneAndAStripAndEachStripDrawsItsOwnPan(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, MixerTransportPanelsTest.class, "effectTrackAndPan");
    }

    /** The new project with an instrument and an audio track added from the program's Add menu. */
    private static Prj twoTracks(final MainWindow window) {
        StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        StartBehindMachineId.createTrack(window, TrackType.AUDIO);
        return (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
    }

    static Object transport(final MainWindow window) {
        final Prj project = twoTracks(window);
        final TransportToolbar bar = find(window, TransportToolbar.class, t -> true);
        assertNotNull(bar, "the main window shows the transport bar");
        // While the project is not on the engine, the bar's switch shows its activate button.
        DummyScreen.click(find(bar, Button.class, b -> b.isVisible() && b.getParent() instanceof SwitchPanel));
        return later(() -> {
            assertTrue(project.isEngineConnected(), "the project is on the engine");
            assertFalse(drawn(PaintProbe.paint(window), find(bar, EngineLoadMeter.class, m -> true), "fill", "Slider.paintLevel").isEmpty(),
                "the engine's load meter draws its level while the engine runs");
            DummyScreen.click(find(bar, ToggleButton.class, b -> "Play".equals(b.getTooltip())));
            return later(() -> {
                assertTrue(project.getTransport().isPlaying(), "play starts the transport");
                final ValueField clock = find(bar, ValueField.class, f -> f.getText().matches("\\d+:\\d\\d\\.\\d\\d\\d"));
                assertNotNull(clock, "the bar's clock shows the play time as its time formatter gives it");
                final double[] from = {clock.getValue(), System.nanoTime()};
                final String shown = drawnTime(window, clock);
                return after(1000, from[1], () -> {
                    final double seconds = (System.nanoTime() - from[1]) / 1e9;
                    assertEquals(1.0, (clock.getValue() - from[0]) / seconds, 0.1, "the clock moves with the time while playing");
                    assertNotEquals(shown, drawnTime(window, clock));
                    DummyScreen.click(find(bar, Button.class, b -> "Stop".equals(b.getTooltip())));
                    return later(() -> {
                        assertFalse(project.getTransport().isPlaying(), "stop stops the transport");
                        final String stopped = drawnTime(window, clock);
                        return after(500, System.nanoTime(), () -> {
                            assertEquals(stopped, drawnTime(window, clock), "the clock stays where it stopped");
                            return tempo(window, project, bar, clock);
                        });
                    });
                });
            });
        });
    }

    /** A tempo typed into the bar's tempo field, and one above its range; the clock follows it. */
    private static Object tempo(final MainWindow window, final Prj project, final TransportToolbar bar, final ValueField clock) {
        assertEquals(120.0, project.getParameterValue(0), "the bar leaves the new project's tempo as it is");
        final TempoField field = find(bar, TempoField.class, t -> true);
        type(field, Key.DIGIT_1, Key.DIGIT_2, Key.DIGIT_8);
        return later(() -> {
            assertEquals(128.0, project.getParameterValue(0), "the tempo typed is the project's");
            assertEquals(project.getTransport().getPosition() * 60 / 128, clock.getValue(), 1e-9, "the standing clock follows the tempo");
            type(field, Key.DIGIT_7, Key.DIGIT_0, Key.DIGIT_0);
            return later(() -> {
                assertEquals(666.0, project.getParameterValue(0), "a tempo above the field's range is held at its end");
                return null;
            });
        });
    }

    /** The mixer shown by its status bar toggle: its strips, and the first track's fader and pan slider dragged. */
    static Object mixer(final MainWindow window) {
        final Prj project = twoTracks(window);
        DummyScreen.click(find(window, TabButton.class, b -> "Mixer".equals(b.getText())));
        return later(() -> shownMixer(window, project));
    }

    private static Object shownMixer(final MainWindow window, final Prj project) {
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
            DummyScreen.drag(find(strip, PanSliderView.class, k -> true), 42, 12, 12, 12, 3);
            // The strip's mute and solo (MuteSoloPanel, for the track's channel) clicked.
            final IconToggle mute = find(strip, IconToggle.class, t -> true);
            final ToggleButton solo = find(find(strip, MuteSoloPanel.class, p -> true), ToggleButton.class, b -> b != mute.getButton());
            DummyScreen.click(mute.getButton());
            DummyScreen.click(solo);
            return later(() -> {
                assertTrue(first.getChannel().isMuted() && first.isSolo(), "the strip's mute and solo switch the track's");
                for (final Component button : List.of(mute.getButton(), solo)) {
                    assertFalse(drawn(PaintProbe.paint(window), button, "fill", "TextButton.paintButton").isEmpty(), "and are drawn on");
                }
                final List<Runnable> undoSolo = PianoRollEditTest.edit(window, "Undo Toggle Track Solo");
                final List<Runnable> undoMute = PianoRollEditTest.edit(window, "Undo Toggle Track Mute");
                final List<Runnable> undoPan = PianoRollEditTest.edit(window, "Undo Set pan");
                final List<Runnable> undoVolume = PianoRollEditTest.edit(window, "Undo Set Volume");
                final double volume = first.getChannel().getVolume().get();
                return MenuActionsTest.inTurns(List.of(undoSolo.get(0), undoSolo.get(1), undoMute.get(0), undoMute.get(1), () -> {
                    assertFalse(first.getChannel().isMuted() || first.isSolo() || mute.getButton().getSelectedProperty().getBoolValue(),
                        "each is one undo step");
                    final double pan = first.getChannel().getPan().get();
                    assertTrue(volume < 1.0 && pan < 0.0, "the fader lowered the volume and the pan slider moved the pan left: " + volume + ", " + pan);
                    final PaintProbe probe = PaintProbe.paint(window);
                    final ParameterSliderWidget fader = find(strip, ParameterSliderWidget.class, f -> true);
                    final double top = fader.getScreenPosition().getY()
                        + fader.getHeight() * (1 - (volume - fader.getMinimum()) / (fader.getMaximum() - fader.getMinimum()));
                    assertFalse(drawn(probe, fader, "fill", "Slider.paintLevel").stream().filter(op -> Math.abs(op.y0 - top) < 1)
                        .toList().isEmpty(), "the fader draws its level");
                    final PanSliderView panSlider = find(strip, PanSliderView.class, k -> true);
                    final double marker = panSlider.getScreenPosition().getX() + 12;
                    assertFalse(drawn(probe, panSlider, "fill", "PanSliderView.paint").stream().filter(op -> op.x0 < marker && op.x1 > marker
                        && op.x1 - op.x0 < panSlider.getWidth() / 2 && op.y1 > panSlider.getScreenPosition().getY() + panSlider.getHeight() - 3).toList().isEmpty(), "the pan slider's marker follows the pointer");
                    assertTrue(drawn(probe, find(window, TabButton.class, b -> "Arranger".equals(b.getText())), "fill", "TextButton.paintButton")
                        .isEmpty(), "the Arranger toggle is drawn off while the mixer stands in the arranger's place");
                    undoPan.get(0).run();
                }, undoPan.get(1), () -> {
                    assertEquals(0.0, first.getChannel().getPan().get(), "one undo takes the pan slider's drag back");
                    assertEquals(volume, first.getChannel().getVolume().get());
                    undoVolume.get(0).run();
                }, undoVolume.get(1),
                    () -> assertEquals(1.0, first.getChannel().getVolume().get(), "one more takes the fader's drag back")), null);
            });
        });
    }

    /** The inspector and the detail panel, shown by their toggles, for the selected track. */
    static Object panels(final MainWindow window) {
        final Prj project = twoTracks(window);
        final DocumentViewController controller = StartBehindMachineId.controller(window);
        final Component inspector = (Component) controller.findPanel(InspectorView.class);
        final Component detail = (Component) controller.findPanel(DetailPanel.class);
        assertFalse(inspector.isShowing() || detail.isShowing(), "the inspector and the detail panel start hidden");
        final TabButton toggle = find(window, TabButton.class, b -> "Inspector".equals(b.getText()));
        assertTrue(drawn(PaintProbe.paint(window), toggle, "fill", "TextButton.paintButton").isEmpty(), "its toggle is drawn off");
        DummyScreen.click(toggle);
        DummyScreen.click(find(window, TabButton.class, b -> "Detail".equals(b.getText())));
        return later(() -> {
            assertFalse(drawn(PaintProbe.paint(window), toggle, "fill", "TextButton.paintButton").isEmpty(), "and on once shown");
            final Object selected = project.getDocumentView().getTrackSelection().getPrimaryTrack();
            assertSame(project.getRootTrackGroup().getMainTrack(1), selected);
            for (final Component panel : new Component[] {inspector, detail}) {
                assertTrue(panel.isShowing() && panel.getWidth() > 0 && panel.getHeight() > 0, panel + " is shown");
                assertNotNull(find(find(panel, SelectedTrackView.class, v -> true), TextLabel.class,
                    l -> ((TrackBase) selected).getLabel().equals(l.getText())), panel + " shows the selected track");
            }
            assertSame(selected, find(inspector, WidgetAdjuster.class, w -> true).getTrack(), "the inspector has the track's fader and pan slider");
            return null;
        });
    }

    /**
     * The first track soloed from its header and a clip drawn on it and clicked, the second renamed,
     * a chorus put on it and selected; then what the window draws.
     */
    static Object headers(final MainWindow window) {
        final Prj project = twoTracks(window);
        ((Track2) project.getRootTrackGroup().getMainTrack(1)).setCommentText("Low end");
        // The bar's labels stand once the project is on the engine.
        DummyScreen.click(find(find(window, TransportToolbar.class, t -> true), Button.class, b -> b.isVisible() && b.getParent() instanceof SwitchPanel));
        final ArrangerLanes lanes = find(window, ArrangerLanes.class, l -> true);
        final Track2 first = (Track2) project.getRootTrackGroup().getMainTrack(0);
        final Track2 second = (Track2) project.getRootTrackGroup().getMainTrack(1);
        DummyScreen.click(BrowserLibraryTest.tab(window, "Browser"));
        final BrowserPanel browser = BrowserLibraryTest.browser(window);
        final ClipLaneWidget lane = find(lanes, ClipLaneWidget.class, l -> l.getOwnerTree().getOwnerTrack() == first);
        return later(() -> {
            DummyScreen.click(lanes.getHeader(first).secondButton);
            StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
            DummyScreen.drag(lane, lanes.timeToX(4.0), lane.getHeight() / 2.0, lanes.timeToX(12.0), lane.getHeight() / 2.0, 4);
            // The header's solo selected the first track: a click on the second's header selects it again.
            DummyScreen.click(lanes.getHeader(second).getHeaderPanel());
            return later(() -> {
                StartBehindMachineId.runAction(window, TrackActions.renameTrackAction);
                DummyScreen.type(InlineTextEditor.getShown(), "Bass");
                DummyScreen.key(InlineTextEditor.getShown(), Key.ENTER);
                StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
                DummyScreen.click(lane, lanes.timeToX(6.0), 5, 0);
                DummyScreen.click(BrowserLibraryTest.tab(browser, "browser.devices"));
                return BrowserLibraryTest.listing(browser, names -> names.contains("Chorus"), () -> {
                    BrowserLibraryTest.drag(BrowserLibraryTest.row(browser, "Chorus", 0), BrowserLibraryTest.deviceView(window));
                    return later(() -> {
                        DummyScreen.click(DeviceParametersTest.label(window, "Chorus"));
                        // The clip clicked is shown in the clip editor once the display is idle.
                        return (Supplier<Object>) () -> StartBehindMachineId.controller(window).getClipEditorView().getNoteEditor()
                            .getNoteEditor() == null ? null : later(() -> drawn(window, lanes, List.of(first, second)));
                    });
                });
            });
        });
    }

    /**
     * What the window draws: a menu bar button's and a transport bar label's text; each track's header its
     * name, colour and buttons, the solo on; the chorus's Mix its name, value and arc; the piano
     * roll's scroll bar its thumb where its rows stand.
     */
    private static Object drawn(final MainWindow window, final ArrangerLanes lanes, final List<Track2> tracks) {
        assertEquals("Bass", tracks.get(1).getDisplayName());
        assertTrue(tracks.get(0).isSolo(), "the first track is soloed");
        final PaintProbe probe = PaintProbe.paint(window);
        // A button's text (the menu bar's "Project") and a label's (the transport bar's "PLAY").
        for (final String name : List.of("Project", "PLAY")) {
            final Component label = find(window, Component.class, c -> c.isShowing()
                && (c instanceof TextLabel && name.equals(((TextLabel) c).getText()) || c instanceof TextButton && name.equals(((TextButton) c).getText())));
            assertEquals(List.of(name), texts(probe, label), name + " is drawn");
        }
        for (final Track2 track : tracks) {
            final ArrangerTrackMixerSection header = lanes.getHeader(track);
            assertTrue(texts(probe, header).contains(track.getDisplayName()), track.getDisplayName() + "'s header draws its name");
            final Color3 colour = (Color3) ((ColorValue) track.getColorValue()).getValue();
            final int argb = PaintProbe.argb(colour.getRed(), colour.getGreen(), colour.getBlue(), colour.getAlpha());
            assertFalse(drawn(probe, header, "fill", "").stream().filter(op -> op.argb == argb).toList().isEmpty(), "and its colour");
            assertTrue(drawn(probe, header, "text", "").stream().noneMatch(op -> op.text.equals(track.getDisplayName()) && op.argb == argb),
                "its name in another colour than its colour box");
            for (final ToggleButton button : List.of(header.firstButton, header.secondButton, header.thirdButton)) {
                final boolean on = button == header.secondButton && track == tracks.get(0);
                assertFalse(drawn(probe, button, on ? "fill" : "stroke", "TextButton.paintButton").isEmpty(), "and its buttons, the solo on");
            }
        }
        assertEquals(List.of("Low end"), texts(probe, find(lanes.getHeader(tracks.get(1)), TrackInfoPanel.class, p -> true)),
            "the second header's info panel draws the track's comment");
        final TextLabel mix = find(find(window, DevicePanel.class, p -> true), TextLabel.class, l -> "Mix".equals(l.getText()));
        assertEquals(List.of("Mix", "0.50"), texts(probe, mix.getParent()), "the device panel draws the parameter's name and value");
        valueArc(probe, (Knob) mix.getParent().getChildComponents().get(1), 0.0);
        final ScrollBar bar = find(StartBehindMachineId.controller(window).getClipEditorView().getNoteEditor(), ScrollBar.class, b -> true);
        final ViewportBox rows = (ViewportBox) bar.getTarget();
        final double thumb = bar.getScreenPosition().getY() + rows.getPosition() / rows.getEnd() * bar.getHeight();
        assertFalse(drawn(probe, bar, "fill", "ScrollBar.paint").stream()
            .filter(op -> Math.abs(op.y0 - thumb) < 1 && op.y1 - op.y0 < bar.getHeight() - 1).toList().isEmpty(),
            "the piano roll's scroll bar draws its thumb where the rows stand");
        // The "Arranger" toggle hides the arranger's area: it is drawn off until a click shows it again.
        final TabButton arranger = find(window, TabButton.class, b -> "Arranger".equals(b.getText()));
        assertFalse(drawn(probe, arranger, "fill", "TextButton.paintButton").isEmpty(), "the Arranger toggle is drawn on");
        DummyScreen.click(arranger);
        return later(() -> {
            assertTrue(!lanes.isShowing() && drawn(PaintProbe.paint(window), arranger, "fill", "TextButton.paintButton").isEmpty(),
                "the Arranger toggle hides the arranger and is drawn off");
            DummyScreen.click(arranger);
            return later(() -> {
                assertTrue(lanes.isShowing(), "and shows it again");
                return null;
            });
        });
    }

    /** The window's menu, opened by a context click, offers the other display profiles; the one chosen replaces the window set. */
    static Object profiles(final MainWindow window) {
        DummyScreen.contextClick((TopLevelWindowHandle) window.getNativeWindow(), 900, 500);
        return later(() -> profileMenu(window));
    }

    private static Object profileMenu(final MainWindow window) {
        final Component menu = PreferencesRestartTest.popup();
        assertTrue(menu instanceof MenuPopup, "a context click opens the window's menu");
        assertNull(find(menu, TextButton.class, b -> "Single Display (Small)".equals(b.getText())), "the profile in use is not offered");
        final ArrangerLanes replaced = find(window, ArrangerLanes.class, l -> true);
        DummyScreen.click(find(menu, TextButton.class, b -> "Dual Display (Studio/Touch)".equals(b.getText())));
        return later(() -> {
            final ChainSlots windows = FloatMainApplication.getInstance5().getActiveProject();
            assertEquals(2, windows.getCount(), "a window for each of the profile's displays");
            final Track2 added = StartBehindMachineId.createTrack(windows.get(0), TrackType.INSTRUMENT);
            assertNull(replaced.getHeader(added), "the replaced window's arranger no longer follows the project");
            assertTrue(StartBehindMachineId.runAction(windows.get(0), DocumentViewController.toggleTimeSignatureMarkerVisibilityAction));
            assertTrue(find(replaced, TimeSignatureWidget.class, s -> true).isVisible(), "nor the time signature lane's toggle");
            assertTrue(StartBehindMachineId.runAction(windows.get(0), DocumentViewController.toggleTimeSignatureMarkerVisibilityAction));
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
                    return arrangerLayout(windows, added);
                });
            });
        });
    }

    /**
     * The first display's "ARR" tab makes its layout the current one; the second display's third sub panel (the note
     * editor layout) then shows the arranger, the track's header drawn, and its "Arranger" toggle hides and shows it.
     */
    private static Object arrangerLayout(final ChainSlots windows, final Track2 track) {
        DummyScreen.click(find(windows.get(0), TabButton.class, b -> "ARR".equals(b.getText())));
        return later(() -> {
            assertTrue(StartBehindMachineId.runAction(windows.get(1), DocumentViewController.selectSubPanel3Action));
            return later(() -> {
                final ArrangerLanes lanes = find(windows.get(1), ArrangerLanes.class, l -> true);
                final TabButton toggle = find(windows.get(1), TabButton.class, b -> "Arranger".equals(b.getText()));
                final PaintProbe probe = PaintProbe.paint(windows.get(1));
                assertTrue(texts(probe, lanes.getHeader(track)).contains(track.getDisplayName()), "the arranger is shown, its header drawn");
                assertFalse(drawn(probe, toggle, "fill", "TextButton.paintButton").isEmpty(), "and its toggle drawn on");
                DummyScreen.click(toggle);
                return later(() -> {
                    assertTrue(!lanes.isShowing() && drawn(PaintProbe.paint(windows.get(1)), toggle, "fill", "TextButton.paintButton").isEmpty(),
                        "the toggle hides the arranger and is drawn off");
                    DummyScreen.click(toggle);
                    return later(() -> {
                        assertTrue(lanes.isShowing(), "and shows it again");
                        // No layout of the list stands maximized: the action leaves the layout as it is.
                        assertTrue(StartBehindMachineId.runAction(windows.get(0), DocumentViewController.toggleMaximizedEditingModeAction));
                        return later(() -> {
                            final TabButton arr = find(windows.get(0), TabButton.class, b -> "ARR".equals(b.getText()));
                            assertTrue(lanes.isShowing() && !drawn(PaintProbe.paint(windows.get(0)), arr, "fill", "TextButton.paintButton").isEmpty(),
                                "the maximized editing mode keeps the ARR layout, drawn on, and its arranger");
                            return null;
                        });
                    });
                });
            });
        });
    }

    /** The "Single Display (Large)" profile chosen in the window's menu: its window shows the arranger, whose header draws a track added. */
    static Object largeProfile(final MainWindow window) {
        DummyScreen.contextClick((TopLevelWindowHandle) window.getNativeWindow(), 900, 500);
        return later(() -> {
            DummyScreen.click(find(PreferencesRestartTest.popup(), TextButton.class, b -> "Single Display (Large)".equals(b.getText())));
            return later(() -> {
                final MainWindow large = FloatMainApplication.getInstance5().getActiveProject().get(0);
                assertEquals("Single Display (Large)", StartBehindMachineId.controller(large).getTrackList().getName());
                final Track2 track = StartBehindMachineId.createTrack(large, TrackType.INSTRUMENT);
                return later(() -> {
                    final ArrangerTrackMixerSection header = find(large, ArrangerLanes.class, l -> true).getHeader(track);
                    assertTrue(texts(PaintProbe.paint(large), header).contains(track.getDisplayName()), "the arranger is shown, its header drawn");
                    return null;
                });
            });
        });
    }

    /**
     * An effect track added from the Add menu beside an instrument and an audio track: its lane and its
     * strip; the audio track's pan slider dragged left draws its marker and value; its level toggle switches its
     * lowered level off and, from its strip made anew, back.
     */
    static Object effectTrackAndPan(final MainWindow window) {
        final Prj project = twoTracks(window);
        final TypedTreeGroup root = project.getRootTrackGroup();
        return MenuActionsTest.inTurns(List.<Runnable>of(
            () -> DummyScreen.click(find(find(window, TransportToolbar.class, t -> true), TextLabel.class, l -> "Add".equals(l.getText()))),
            () -> DummyScreen.click(MenuActionsTest.entry("Create Effect Track")),
            () -> {
                assertEquals(1, root.getEffectTrackCount(), "the Add menu added an effect track");
                final List<Object> lanes = new java.util.ArrayList<>();
                find(window, ClipLaneWidget.class, l -> !lanes.add(l.getOwnerTree().getOwnerTrack()));
                assertEquals(List.of(root.getMainTrack(0), root.getMainTrack(1), root.getEffectTrack(0)), lanes, "a lane for each track");
                DummyScreen.click(find(window, TabButton.class, b -> "Mixer".equals(b.getText())));
            },
            () -> {
                final List<Object> strips = new java.util.ArrayList<>();
                find(find(window, MixerPanel.class, m -> m.isShowing()), WidgetAdjuster.class, strip -> !strips.add(strip.getTrack()));
                assertEquals(List.of(root.getMainTrack(0), root.getMainTrack(1), root.getEffectTrack(0), root.getMasterTrack()), strips,
                    "a strip for each track and the master");
                DummyScreen.drag(pan(window, root.getMainTrack(1)), 42, 12, 12, 12, 3);
            }), (Callable<Object>) () -> {
                final PanSliderView pan = pan(window, root.getMainTrack(1));
                final double value = ((Track2) root.getMainTrack(1)).getChannel().getPan().get();
                final PaintProbe probe = PaintProbe.paint(window);
                final double marker = pan.getScreenPosition().getX() + 12;
                assertFalse(drawn(probe, pan, "fill", "PanSliderView.paint").stream().filter(op -> op.x0 < marker && op.x1 > marker
                    && op.x1 - op.x0 < pan.getWidth() / 2 && op.y1 > pan.getScreenPosition().getY() + pan.getHeight() - 3).toList().isEmpty(),
                    "the second strip's marker is drawn under the pointer");
                assertTrue(value < -0.5, "the drag moved the pan left: " + value);
                assertEquals(List.of(com.drarovan.base.io.FileUtils2.formatValue(value)), texts(probe, pan), "and its value is drawn");
                final WidgetAdjuster strip = find(window, WidgetAdjuster.class, s -> s.getTrack() == root.getMainTrack(1));
                final LevelToggle level = find(strip, LevelToggle.class, t -> true);
                assertFalse(drawn(probe, level, "fill", "TextButton.paintButton").isEmpty(), "its level toggle is drawn on");
                final TrackChannel.Level volume = ((Track2) root.getMainTrack(1)).getChannel().getVolume();
                final List<Runnable> undo = PianoRollEditTest.edit(window, "Undo Set Volume");
                final double[] lowered = new double[1];
                return MenuActionsTest.inTurns(List.of(() -> DummyScreen.drag(find(strip, ParameterSliderWidget.class, f -> true), 10, 60, 10, 90, 3),
                    () -> {
                        lowered[0] = volume.get();
                        DummyScreen.click(level);
                    }, () -> {
                        assertEquals(0.0, volume.get(), "clicked, it switches its channel's level off");
                        undo.get(0).run();
                    }, undo.get(1), () -> {
                        assertTrue(lowered[0] > 0.0 && lowered[0] < 1.0 && volume.get() == lowered[0], "one undo step: " + lowered[0]);
                        DummyScreen.click(level);
                    }, () -> DummyScreen.click(find(find(window, TransportToolbar.class, t -> true), TextLabel.class, l -> "Add".equals(l.getText()))),
                    () -> DummyScreen.click(MenuActionsTest.entry("Create Instrument Track")), () -> {
                        final LevelToggle made = find(find(window, WidgetAdjuster.class, s -> s.getTrack() == root.getMainTrack(1)), LevelToggle.class, t -> true);
                        assertTrue(root.getMainTrackCount() == 3 && made != level && volume.get() == 0.0, "the strips are made anew, the level off");
                        DummyScreen.click(made);
                    }), (Callable<Object>) () -> {
                    assertEquals(lowered[0], volume.get(), "the new strip's toggle switches it back to the level it had");
                    return null;
                });
            });
    }

    private static PanSliderView pan(final MainWindow window, final Object track) {
        return find(find(window, WidgetAdjuster.class, s -> s.getTrack() == track), PanSliderView.class, k -> true);
    }

    /** Clicks the field and types the keys, then Enter. */
    private static void type(final Component field, final Key... keys) {
        DummyScreen.click(field);
        for (final Key key : keys) {
            DummyScreen.key(field, key);
        }
        DummyScreen.key(field, Key.ENTER);
    }

    /** The play time the clock draws in the window's paint, as the time formatter gives it. */
    private static String drawnTime(final MainWindow window, final ValueField clock) {
        final List<String> drawn = texts(PaintProbe.paint(window), clock);
        assertEquals(List.of(TimeFormatter.create().format(clock.getValue(), false, false)), drawn);
        return drawn.get(0);
    }

    /** The texts drawn in the component's bounds, in the order drawn. */
    static List<String> texts(final PaintProbe probe, final Component c) {
        return drawn(probe, c, "text", "").stream().map(op -> op.text).toList();
    }

    /** The drawing calls of the kind inside the component's bounds made by the caller (or any, for ""). */
    static List<PaintProbe.Op> drawn(final PaintProbe probe, final Component c, final String kind, final String who) {
        final double x = c.getScreenPosition().getX();
        final double y = c.getScreenPosition().getY();
        return PianoRollEditTest.drawn(probe, who, x, y, x + c.getWidth(), y + c.getHeight()).stream()
            .filter(op -> op.kind.equals(kind)).toList();
    }

    /**
     * The knob draws its value's arc over its sweep: strokes of a colour of their own from the share
     * of its range at zero to the share at its value, and none on at the sweep's end.
     */
    private static void valueArc(final PaintProbe probe, final Knob knob, final double zero) {
        final double value = (knob.getValue() - knob.getMinimum()) / (knob.getMaximum() - knob.getMinimum());
        final List<PaintProbe.Op> end = strokesAt(probe, knob, 1.0);
        assertFalse(end.isEmpty(), "the knob draws its sweep");
        for (final double share : List.of(zero, value)) {
            assertTrue(strokesAt(probe, knob, share).stream().anyMatch(op -> op.argb != end.get(0).argb), "its value's arc reaches " + share);
        }
        assertTrue(end.stream().allMatch(op -> op.argb == end.get(0).argb), "and ends at the value");
    }

    /** The knob's strokes at the share of its sweep: 0 down and left, 1 down and right, over the top (270 degrees). */
    private static List<PaintProbe.Op> strokesAt(final PaintProbe probe, final Knob knob, final double share) {
        final double angle = Math.toRadians(135 + 270 * share);
        final double radius = Math.min(knob.getWidth(), knob.getHeight()) * 0.4;
        final double x = knob.getScreenPosition().getX() + knob.getWidth() / 2 + radius * Math.cos(angle);
        final double y = knob.getScreenPosition().getY() + knob.getHeight() / 2 + radius * Math.sin(angle);
        return probe.opsIn(x - 1, y - 1, x + 1, y + 1).stream().filter(op -> op.kind.equals("stroke") && op.who.startsWith("KnobPainter")).toList();
    }

    /** The step, taken once the milliseconds have passed since the time (System.nanoTime) while the program runs on. */
    private static Supplier<Object> after(final long millis, final double since, final Callable<Object> step) {
        return () -> System.nanoTime() - since >= millis * 1e6 ? step : null;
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
