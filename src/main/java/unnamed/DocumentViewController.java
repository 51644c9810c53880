/*
 * Controls one project document's page in the main window. It defines the page's actions and binds
 * each one to a handler, builds the page's widgets, and routes panel toggles, selection edits,
 * transport commands and clip launches to the document. A page comes from create, which runs init
 * and then activate. init sets up the layout, the active document, the script object, the undo and
 * redo listeners and the view bindings. activate binds the actions, builds the menus and the
 * content, and dispose removes the listeners and menus these set up. Panel lookups go through
 * findPanel, and focus changes are merged into one scheduled refresh of the focus context, which
 * then refreshes the context actions and the playback-follow controller.
 */
package unnamed;

import com.drarovan.flt.widget.core.timeline.TimelineView;

import com.drarovan.base.geom.Orientation;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.ChannelStrip;
import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.flt.document_view_settings.ViewSettings;
import com.drarovan.flt.document_view_settings.WindowSettings;
import com.drarovan.flt.widget.core.timeline.SplitTool;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.TreeNode;
import com.drarovan.ramona.core.TreeQueries;
import com.drarovan.ramona.expression.eval.ExpressionScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class DocumentViewController extends ViewControllerBase implements ProjectPage
{
    /**
     * Categories are passed as the second argument of most action definitions below; definitions
     * that omit it are built without a category.
     */
    public static final ActionCategory documentCategory = new ActionCategory("document");

    public static final ActionCategory clipLauncherCategory = new ActionCategory("clip_launcher");

    public static final ActionCategory arrangerCategory = new ActionCategory("arranger");

    public static final ActionCategory mixerCategory = new ActionCategory("mixer");

    public static final ActionCategory panelManagementCategory = new ActionCategory("panel_management");

    /** Keys of the skin colours a view's panel keeps (see ArrangerView.draw). */
    public static final String BACKGROUND = "background";
    public static final String TEXT = "text";
    public static final String SELECTION = "selection";
    public static final String GRID = "grid";
    public static final String BORDER = "border";

    /**
     * Bound by createCollectAndSaveBinding to collectAndSaveHandler, and enabled only while the
     * document can be modified.
     */
    public static final ActionDef collectAndSaveAction = new ActionDef("Collect and Save", "action/collect_and_save.svg", false);

    /**
     * Bound in activate to activate the engine of the window's document, with a null completion.
     */
    public static final ActionDef activateEngineAction = new ActionDef("Activate Engine For Project", documentCategory, false);

    /**
     * The four create-track actions are bound through the create...Binding overrides, each enabled
     * by its own capability, and activate groups them into the Track submenu of trackActions.
     */
    public static final ActionDef createInstrumentTrackAction =
            new ActionDef("Create Instrument Track", documentCategory, "action/create_instrument_track.svg");

    public static final ActionDef createAudioTrackAction = new ActionDef("Create Audio Track", documentCategory, "action/create_audio_track.svg");

    public static final ActionDef createEffectTrackAction = new ActionDef("Create Effect Track", documentCategory, "action/create_return_track.svg");

    public static final ActionDef createGroupTrackAction = new ActionDef("Create Group Track", documentCategory, "action/create_group_track.svg");

    /**
     * Bound to focusTrackHeaderArea, which acts only while the track area panel's view is shown.
     */
    public static final ActionDef focusTrackHeaderAreaAction = new ActionDef("focus_track_header_area", panelManagementCategory, false);

    /**
     * Bound to toggleClipLauncher(false); the focus-or-toggle variant below passes true instead.
     */
    public static final ActionDef toggleClipLauncherAction = new ToggleActionDef("toggle_clip_launcher", panelManagementCategory, false);

    public static final ActionDef focusOrToggleClipLauncherAction = new ToggleActionDef("focus_or_toggle_clip_launcher", panelManagementCategory, false);

    /**
     * createSceneAction and createSceneFromPlayingAction form the Scene submenu of trackActions;
     * the second is bound straight to createSceneFromPlayingClips.
     */
    public static final ActionDef createSceneAction = new ActionDef("Create Scene", documentCategory, "action/create_scene.svg");

    public static final ActionDef createSceneFromPlayingAction =
            new ActionDef("Create Scene From Playing Launcher Clips", clipLauncherCategory, "action/create_scene_from_playing.svg",
                    false);

    public static final ActionDef createAudioLaneAction = new ActionDef("create_audio_lane", documentCategory, "action/create_audio_lane.svg");

    /**
     * Bound in activate to play, which forwards to the transport of the window's document; the
     * continue, from-start, tap-tempo and stop actions below follow the same pattern.
     */
    public static final ActionDef playTransportAction = new ActionDef("Play Transport", documentCategory, false);

    public static final ActionDef continuePlayTransportAction = new ActionDef("Continue Play Transport", documentCategory, false);

    public static final ActionDef playTransportFromStartAction = new ActionDef("Play Transport From Start", documentCategory, false);
    public static final ActionDef tapTempoAction = new ActionDef("Tap Tempo", documentCategory, false);


    public static final ActionDef stopTransportAction = new ActionDef("Stop Transport", documentCategory, false);

    /**
     * Not bound in activate: it reaches the page through createPlayOrStopBinding, which attaches
     * playOrStopHandler with no enabling condition.
     */
    public static final ActionDef playOrStopTransportAction = new ActionDef("Play or Stop Transport", documentCategory, false);

    public static final ActionDef playOrPauseTransportAction = new ActionDef("Play or Pause Transport", documentCategory, false);

    public static final ActionDef continuePlaybackOrStopAction = new ActionDef("Continue Playback or Stop", documentCategory, false);

    public static final ActionDef playFromStartOrStopAction = new ActionDef("Play From Start or Stop Transport", documentCategory, false);

    /**
     * Toggles the loop flag of the root track group's arrangement timeline, which is looked up
     * again each time the action fires.
     */
    public static final ActionDef toggleArrangerLoopAction = new ActionDef("toggle_arranger_loop", documentCategory, false);

    public static final ActionDef togglePunchInAction = new ActionDef("toggle_punch_in", documentCategory, false);

    public static final ActionDef togglePunchOutAction = new ActionDef("toggle_punch_out", documentCategory, false);

    public static final ActionDef togglePlayheadFollowAction = new ActionDef("toggle_playhead_follow", documentCategory, false);

    public static final ActionDef toggleAutomationFollowAction = new ActionDef("toggle_automation_follow", documentCategory, "automation_follow.svg", false);

    public static final ActionDef toggleMetronomeAction = new ActionDef("toggle_metronome", documentCategory, false);

    public static final ActionDef toggleGrooveAction = new ActionDef("toggle_groove", documentCategory, false);

    /**
     * Bound by createExportAudioBinding, enabled while the document reports it can export audio.
     */
    public static final ActionDef exportAudioAction = new ActionDef("Export Audio", documentCategory, "action/export_audio.svg", false);
    /**
     * Bound by createExportMidiBinding, enabled while the document can be modified.
     */
    public static final ActionDef exportMidiAction = new ActionDef("export_midi", documentCategory, "action/export_midi.svg", false);

    /**
     * The five tool actions are bound to the select...Tool methods, which act on
     * getActiveTimelineView and do nothing when its tool set does not support that tool there.
     */
    public static final ActionDef selectObjectSelectionToolAction =
            new ActionDef("select_object_selection_tool", "tools/pointer.svg", false);

    public static final ActionDef selectTimeSelectionToolAction =
            new ActionDef("select_time_selection_tool", "tools/time_selection.svg", false);

    public static final ActionDef selectCreateToolAction = new ActionDef("select_create_tool", "tools/pencil.svg", false);

    public static final ActionDef selectEraseToolAction = new ActionDef("select_erase_tool", "tools/eraser.svg", false);

    public static final ActionDef selectCutToolAction = new ActionDef("select_cut_tool", "tools/knife.svg", false);

    /**
     * Each toggle_* panel action calls its toggle method with false, so a shown panel is hidden
     * even when its frame lacks the focus; see togglePanel.
     */
    public static final ActionDef toggleBrowserPanelAction =
            new ToggleActionDef("toggle_browser_panel", panelManagementCategory, false);

    public static final ActionDef toggleDevicePanelAction =
            new ToggleActionDef("toggle_device_panel", panelManagementCategory, false);

    public static final ActionDef toggleArrangerAction =
            new ToggleActionDef("toggle_arranger", panelManagementCategory, false);

    public static final ActionDef toggleDetailEditorAction =
            new ToggleActionDef("toggle_detail_editor", panelManagementCategory, false);

    public static final ActionDef toggleInspectorAction =
            new ToggleActionDef("toggle_inspector", panelManagementCategory, false);

    public static final ActionDef toggleStudioIoAction =
            new ToggleActionDef("toggle_studio_io", panelManagementCategory, false);

    public static final ActionDef toggleSongPanelAction =
            new ToggleActionDef("toggle_song_panel", panelManagementCategory, false);

    public static final ActionDef toggleMappingsBrowserPanelAction =
            new ToggleActionDef("toggle_mappings_browser_panel", panelManagementCategory, false);

    public static final ActionDef toggleAutomationEditorAction =
            new ToggleActionDef("toggle_automation_editor", panelManagementCategory, false);

    public static final ActionDef toggleMixerAction =
            new ToggleActionDef("toggle_mixer", panelManagementCategory, false);

    /**
     * The focus_or_toggle_* actions pass true: a panel that is shown but lacks the focus gets the
     * focus instead of being hidden.
     */
    public static final ActionDef focusOrToggleBrowserPanelAction =
            new ToggleActionDef("focus_or_toggle_browser_panel", false);

    public static final ActionDef focusOrToggleDevicePanelAction =
            new ToggleActionDef("focus_or_toggle_device_panel", panelManagementCategory, false);

    /**
     * panelAction returns this action for an OnscreenKeyboardPanel, and activate binds it to
     * toggleOnscreenKeyboard(false).
     */
    public static final ActionDef focusOrToggleOnscreenKeyboardPanelAction =
            new ToggleActionDef("focus_or_toggle_onscreen_keyboard_panel", panelManagementCategory, false);

    public static final ActionDef focusOrToggleArrangerAction =
            new ToggleActionDef("focus_or_toggle_arranger", panelManagementCategory, false);

    public static final ActionDef focusOrToggleDetailEditorAction =
            new ToggleActionDef("focus_or_toggle_detail_editor", panelManagementCategory, false);

    public static final ActionDef focusOrToggleInspectorAction =
            new ToggleActionDef("focus_or_toggle_inspector", panelManagementCategory, false);

    public static final ActionDef focusOrToggleStudioIoAction =
            new ToggleActionDef("focus_or_toggle_studio_io", panelManagementCategory, false);

    public static final ActionDef focusOrToggleSongPanelAction =
            new ToggleActionDef("focus_or_toggle_song_panel", panelManagementCategory, false);

    public static final ActionDef focusOrToggleAutomationEditorAction =
            new ToggleActionDef("focus_or_toggle_automation_editor", panelManagementCategory, false);

    public static final ActionDef focusOrToggleMixerAction =
            new ToggleActionDef("focus_or_toggle_mixer", panelManagementCategory, false);

    /**
     * Bound to toggleMaximizedLayout, which switches to the layout list's maximized item when
     * there is one.
     */
    public static final ActionDef toggleMaximizedEditingModeAction =
            new ToggleActionDef("Toggle maximized editing mode", panelManagementCategory, false);

    /**
     * focusedPanelAction maps the numbers 1 to 4 onto these four actions, and activate binds each
     * one to selectLayout for the layout with that number.
     */
    public static final ActionDef switchToMode1Action =
            new ToggleActionDef("Switch to Mode 1", panelManagementCategory, false);


    public static final ActionDef switchToMode2Action =
            new ToggleActionDef("Switch to Mode 2", panelManagementCategory, false);

    public static final ActionDef switchToMode3Action =
            new ToggleActionDef("Switch to Mode 3", panelManagementCategory, false);

    public static final ActionDef switchToMode4Action =
            new ToggleActionDef("Switch to Mode 4", panelManagementCategory, false);

    /**
     * Bound through createNextModeBinding and createPreviousModeBinding to the next and previous
     * mode handlers.
     */
    public static final ActionDef selectNextModeAction =
            new ToggleActionDef("Select Next Mode", panelManagementCategory, false);

    public static final ActionDef selectPreviousModeAction =
            new ToggleActionDef("Select Previous Mode", panelManagementCategory, false);

    /**
     * subPanelAction maps 1 to 4 onto these; activate binds them through SubPanelSelector, but
     * only for the sub panels the layout container actually has.
     */
    public static final ActionDef selectSubPanel1Action =
            new ToggleActionDef("Select sub panel 1", panelManagementCategory, false);

    public static final ActionDef selectSubPanel2Action =
            new ToggleActionDef("Select sub panel 2", panelManagementCategory, false);


    public static final ActionDef selectSubPanel3Action =
            new ToggleActionDef("Select sub panel 3", panelManagementCategory, false);


    public static final ActionDef selectSubPanel4Action =
            new ToggleActionDef("Select sub panel 4", panelManagementCategory, false);

    /**
     * Bound to selectNextSubPanel and selectPreviousSubPanel, which wrap around the container's
     * children.
     */
    public static final ActionDef selectNextSubPanelAction =
            new ToggleActionDef("Select next sub panel", panelManagementCategory, false);
    public static final ActionDef selectPreviousSubPanelAction =
            new ToggleActionDef("Select previous sub panel", panelManagementCategory, false);

    /**
     * Bound to selectNextTrack and selectPreviousTrack, which move the window's track cursor and
     * scroll to it.
     */
    public static final ActionDef selectNextTrackAction =
            new ToggleActionDef("Select next track", false);

    public static final ActionDef selectPreviousTrackAction =
            new ToggleActionDef("Select previous track", false);

    /**
     * Registered with addAction in activate, as loopSelectionAction is.
     */
    public static final ActionDef splitAction = new ActionDef("Split", "action/split.svg", false);

    public static final ActionDef loopSelectionAction = new ActionDef("Loop Selection", "action/loop_selection.svg", false);

    public static final ActionDef showTrackInputsAndOutputsAction =
            new ToggleActionDef("Show Track Inputs and Outputs", panelManagementCategory, false);

    public static final ActionDef showSendsAction =
            new ToggleActionDef("Show Sends", panelManagementCategory, false);

    public static final ActionDef showCrossfadesAction =
            new ToggleActionDef("Show Crossfades", panelManagementCategory, false);

    /**
     * Bound in activate to flip the effect-tracks-visible value of the active document's view.
     */
    public static final ActionDef showEffectTracksAction =
            new ToggleActionDef("Show Effect Tracks", panelManagementCategory, false);


    public static final ActionDef toggleDeactivatedChainsVisibilityAction =
            new ActionDef("toggle_deactivated_chains_visibility", panelManagementCategory, false);


    /**
     * Registered with addAction in activate.
     */
    public static final ActionDef toggleTrackTimelineAction =
            new ToggleActionDef("Toggle Track Timeline vs. Clip Content Editing", panelManagementCategory, false);

    /**
     * Tied by createCueMarkerVisibilityBinding to the timeline view's cue-markers-visible value.
     * The time-signature and real-time-ruler actions below use their own create...Binding
     * overrides.
     */
    public static final ActionDef toggleArrangerCueMarkerVisibilityAction =
            new ToggleActionDef("Toggle Arranger Cue Marker Visibility", panelManagementCategory, false);

    public static final ActionDef toggleTimeSignatureMarkerVisibilityAction =
            new ToggleActionDef("toggle_time_signature_marker_visibility", panelManagementCategory, false);

    public static final ActionDef toggleRealTimeRulerVisibilityAction =
            new ToggleActionDef("toggle_real_time_ruler_visibility", panelManagementCategory, false);

    /**
     * Toggles recording on the transport. The record mode is read from the recording preferences
     * each time the action fires, not when it is bound.
     */
    public static final ActionDef toggleRecordAction = new ActionDef("Toggle Record", documentCategory, false);

    public static final ActionDef toggleArrangerOverdubAction = new ActionDef("toggle_arranger_overdub", documentCategory, false);

    public static final ActionDef toggleArrangerAutomationWriteAction = new ActionDef("toggle_arranger_automation_write", documentCategory, false);

    public static final ActionDef restoreAutomationControlAction = new ActionDef("restore_automation_control", documentCategory, false);

    /**
     * The all-tracks variants act on the root track group. The selected-tracks variants go through
     * forEachSelectedTrack, which falls back to the primary track when no track is selected.
     */
    public static final ActionDef switchPlaybackToArrangerForAllTracksAction =
            new ActionDef("switch_playback_to_arranger_for_all_tracks", documentCategory, false);

    public static final ActionDef switchPlaybackToArrangerForSelectedTracksAction =
            new ActionDef("switch_playback_to_arranger_for_selected_tracks", documentCategory, false);

    public static final ActionDef stopPlaybackOfAllTracksAction =
            new ActionDef("stop_playback_of_all_tracks", documentCategory, false);

    public static final ActionDef stopPlaybackOfSelectedTracksAction =
            new ActionDef("stop_playback_of_selected_tracks", documentCategory, false);


    public static final ActionDef toggleClipLauncherAutomationWriteAction = new ActionDef("toggle_clip_launcher_automation_write",
    		clipLauncherCategory, false);

    public static final ActionDef toggleClipLauncherOverdubAction = new ActionDef("toggle_clip_launcher_overdub", clipLauncherCategory,
    		false);


    /**
     * Bound in activate: the index picks a child of the active view's track group, and an index at
     * or past the child count is ignored.
     */
    public static final IndexedActionDef selectTrackAction = new IndexedActionDef("select_track", documentCategory, false, 40);



    /**
     * The jump and launch actions are bound in activate by method references on
     * getDocument().getTransport(). Java evaluates that receiver once, at binding time, so they
     * keep the transport that was current during activate.
     */
    public static final ActionDef jumpToBeginningOfCurrentBarAction = new ActionDef("jump_to_beginning_of_current_bar", arrangerCategory, false);

    public static final ActionDef jumpToBeginningOfNextBarAction = new ActionDef("jump_to_beginning_of_next_bar", arrangerCategory, false);

    public static final ActionDef jumpToBeginningOfPreviousBarAction = new ActionDef("jump_to_beginning_of_previous_bar", arrangerCategory, false);

    public static final ActionDef jumpForward8BarsAction = new ActionDef("jump_forward_8_bars", arrangerCategory, false);

    public static final ActionDef jumpBackward8BarsAction = new ActionDef("jump_backward_8_bars", arrangerCategory, false);

    public static final ActionDef jumpToBeginningOfArrangementAction =
            new ActionDef("jump_to_beginning_of_arrangement", arrangerCategory, false);

    public static final ActionDef jumpToEndOfArrangementAction =
            new ActionDef("jump_to_end_of_arrangement", arrangerCategory, false);

    public static final ActionDef jumpToBeginningOfArrangerLoopAction =
            new ActionDef("jump_to_beginning_of_arranger_loop", arrangerCategory, false);

    public static final ActionDef jumpToEndOfArrangerLoopAction =
            new ActionDef("jump_to_end_of_arranger_loop", arrangerCategory, false);

    public static final ActionDef jumpToNextCueMarkerAction =
            new ActionDef("jump_to_next_cue_marker", arrangerCategory, false);

    public static final ActionDef jumpToPreviousCueMarkerAction =
            new ActionDef("jump_to_previous_cue_marker", arrangerCategory, false);

    public static final ActionDef jumpToPlaybackStartTimeAction =
            new ActionDef("jump_to_playback_start_time", arrangerCategory, false);

    /**
     * Bound to jumpToBeginningOfArrangerWindow, which acts only while the arranger view is shown.
     */
    public static final ActionDef jumpToBeginningOfArrangerWindowAction =
            new ActionDef("jump_to_beginning_of_arranger_window", arrangerCategory, false);

    public static final ActionDef launchFromPlaybackStartTimeAction =
            new ActionDef("launch_from_playback_start_time", arrangerCategory, false);

    public static final ActionDef launchFromBeginningOfArrangementAction =
            new ActionDef("launch_from_beginning_of_arrangement", arrangerCategory, false);

    public static final ActionDef launchFromEndOfArrangementAction =
            new ActionDef("launch_from_end_of_arrangement", arrangerCategory, false);

    public static final ActionDef launchFromBeginningOfArrangerLoopAction =
            new ActionDef("launch_from_beginning_of_arranger_loop", arrangerCategory, false);

    public static final ActionDef launchFromEndOfArrangerLoopAction =
            new ActionDef("launch_from_end_of_arranger_loop", arrangerCategory, false);

    public static final ActionDef launchNextCueMarkerAction =
            new ActionDef("launch_next_cue_marker", arrangerCategory, false);

    public static final ActionDef launchPreviousCueMarkerAction =
            new ActionDef("launch_previous_cue_marker", arrangerCategory, false);



    /**
     * Launches the cue marker at that index on the root arrangement's timeline; indexes not below
     * the marker count are ignored.
     */
    public static final IndexedActionDef launchArrangerCueMarkerAction =
            new IndexedActionDef("launch_arranger_cue_marker", arrangerCategory, false, 40);


    /**
     * Launches the slot at that index of the root track group; launchSlotAction launches the slot
     * at that index of the primary selected track. Both ignore indexes past the slot count.
     */
    public static final IndexedActionDef launchSceneAction = new IndexedActionDef("launch_scene", clipLauncherCategory, false, 40);

    public static final IndexedActionDef launchSlotAction = new IndexedActionDef("launch_slot", clipLauncherCategory, false, 40);

    /**
     * Next and previous scene act through the view's track group. Next and previous slot act
     * through the primary selected track and do nothing when there is none.
     */
    public static final ActionDef launchNextSceneAction = new ActionDef("launch_next_scene", clipLauncherCategory, false);

    public static final ActionDef launchPrevSceneAction = new ActionDef("launch_prev_scene", clipLauncherCategory, false);

    public static final ActionDef launchNextSlotAction = new ActionDef("launch_next_slot", clipLauncherCategory, false);

    public static final ActionDef launchPrevSlotAction = new ActionDef("launch_prev_slot", clipLauncherCategory, false);


    /**
     * Mute, solo and arm act on the primary selected track only; the clear_* actions reset the
     * track controls of every track in the root group.
     */
    public static final ActionDef toggleTrackMuteAction = new ActionDef("toggle_track_mute", documentCategory, false);

    public static final ActionDef toggleTrackSoloAction = new ActionDef("toggle_track_solo", documentCategory, false);

    public static final ActionDef toggleTrackArmAction = new ActionDef("toggle_track_arm", documentCategory, false);

    public static final ActionDef clearSoloAction = new ActionDef("clear_solo", documentCategory, false);

    public static final ActionDef clearMuteAction = new ActionDef("clear_mute", documentCategory, false);

    public static final ActionDef clearArmAction = new ActionDef("clear_arm", documentCategory, false);

    /**
     * Bound to toggleAutomationShownForAllTracks; the selected-tracks variants toggle each track
     * through forEachSelectedTrack.
     */
    public static final ActionDef toggleAutomationShownForAllTracksAction =
            new ActionDef("toggle_automation_shown_for_all_tracks", arrangerCategory, false);

    public static final ActionDef toggleAutomationShownForSelectedTracksAction =
            new ActionDef("toggle_automation_shown_for_selected_tracks", arrangerCategory, false);

    public static final ActionDef toggleExistingAutomationShownForAllTracksAction =
            new ActionDef("toggle_existing_automation_shown_for_all_tracks", arrangerCategory, false);

    public static final ActionDef toggleExistingAutomationShownForSelectedTracksAction =
            new ActionDef("toggle_existing_automation_shown_for_selected_tracks", arrangerCategory, false);

    /**
     * Bound to the expand toggles of the view's track group, for the top-level groups or for all
     * groups.
     */
    public static final ActionDef toggleTopLevelTrackGroupsExpandedAction =
            new ActionDef("toggle_top_level_track_groups_expanded", documentCategory, false);

    public static final ActionDef toggleAllTrackGroupsExpandedAction =
            new ActionDef("toggle_all_track_groups_expanded", documentCategory, false);

    /**
     * Maps a 1-based number onto a switch-to-mode action. Only 1 to 4 are defined; any higher
     * number gives null, which activate uses to skip layouts past the fourth. Numbers below 1 fail
     * the assertion when assertions are enabled.
     */
    public static ActionDef focusedPanelAction(int index)
    {
        assert Assertions3.check(index >= 1);

        if (index == 1)
        {
            return switchToMode1Action;
        } else if (index == 2)
        {
            return switchToMode2Action;
        } else if (index == 3)
        {
            return switchToMode3Action;
        } else if (index == 4)
        {
            return switchToMode4Action;
        }

        return null;
    }

    /**
     * Same mapping for sub panels: 1 to 4 give their action and higher numbers give null, so
     * activate binds at most four sub panels.
     */
    public static ActionDef subPanelAction(int index)
    {
        assert Assertions3.check(index >= 1);

        if (index == 1)
        {
            return selectSubPanel1Action;
        } else if (index == 2)
        {
            return selectSubPanel2Action;
        } else if (index == 3)
        {
            return selectSubPanel3Action;
        } else if (index == 4)
        {
            return selectSubPanel4Action;
        }

        return null;
    }

    /**
     * Returns the toggle action for a panel by its class. The checks run in order and the first
     * match wins, so a panel that is an instance of several of these classes gets the earliest
     * action. A panel of none of them gives null.
     */
    public static ActionDef panelAction(PanelItem panel)
    {
        if (panel instanceof DeviceView)
        {
            return toggleDevicePanelAction;
        }

        if (panel instanceof ArrangerView)
        {
            return toggleArrangerAction;
        }

        if (panel instanceof TrackView)
        {
            return toggleAutomationEditorAction;
        }


        if (panel instanceof BrowserPanelBase)
        {
            return toggleBrowserPanelAction;
        }

        if (panel instanceof DetailPanel)
        {
            return toggleDetailEditorAction;
        }

        if (panel instanceof InspectorPanel)
        {
            return toggleMixerAction;
        }

        if (panel instanceof OnscreenKeyboardPanel)
        {
            return focusOrToggleOnscreenKeyboardPanelAction;
        }


        if (panel instanceof InspectorView)
        {
            return toggleInspectorAction;
        }

        if (panel instanceof StudioIoView)
        {
            return toggleStudioIoAction;
        }

        if (panel instanceof SongPanel)
        {
            return toggleSongPanelAction;
        }

        if (panel instanceof MappingsBrowserPanel)
        {
            return toggleMappingsBrowserPanelAction;
        }

        return null;
    }

    /**
     * Order matters: init sets up the layout, the active document and the bindings, then activate
     * binds the actions and builds the content, which reads what init set up. The assertion checks
     * that the controller ended up activated.
     */
    public static DocumentViewController create(DocumentHost controllerArea, TrackList trackList, int areaIndex,
                                               MainWindow mainWindow)
    {
        DocumentViewController ret = new DocumentViewController();
        ret.init(controllerArea, trackList, areaIndex, mainWindow);
        ret.activate();

        assert Assertions3.check(ret.isActivated());

        return ret;
    }

    /**
     * Protected, so an instance comes from create or from a subclass, which must call init before
     * activate.
     */
    protected DocumentViewController()
    {
    }

    /**
     * Preconditions: a host, a track list, and an area index in [0, area count); with three areas
     * only 0, 1 and 2 pass. The base initialize runs before setupLayout. The document is made
     * active before its script object is registered.
     */
    protected final void init(DocumentHost controllerArea, TrackList trackList, int areaIndex,
                              MainWindow mainWindow)
    {
        assert Assertions3.check(controllerArea != null);

        assert Assertions3.check(trackList != null);

        assert Assertions3.check(areaIndex >= 0 && areaIndex < trackList.getAreaCount());


        super.initialize();
        setupLayout(trackList, areaIndex, controllerArea, 0, 0, 0);
        // Read later by getPanelHost, exportAudio and the transport toolbar that activate builds.
        this.mainWindow = mainWindow;


        ProjectDocument document = controllerArea.getDocument();
        // From here on, getDocument, getCurrentDocumentView and the undo and redo bindings return
        // this document; dispose releases it.
        ActiveDocument.set(this, document);
        // Registered under "document", the name the undo and redo title expressions read.
        registerScriptObject("document", document.getScriptObject());
        // The undo and redo entries' titles name the document's next steps: evaluated again as its history changes.
        undoRedoDocument = document;
        // The same handler instance is added to both values, so dispose can remove it from each.
        document.getCanUndo().addListener(undoRedoHandler);
        document.getCanRedo().addListener(undoRedoHandler);



        // Each bind ties one of the controller's visibility values to the document view's value of
        // the same meaning.
        DocumentView view = document.getDocumentView();
        bind(getTrackHeaderVisible(), view.getTrackHeaderVisible());
        bind(getSendsVisible(), view.getSendsVisible());
        bind(getInputsOutputsVisible(), view.getInputsOutputsVisible());
        bind(getAutomationVisible(), view.getAutomationVisible());
        bind(getLoopVisible(), view.getLoopVisible());
        bind(getTrackIoVisible(), view.getTrackIoVisible());
        bind(getMixerVisible(), view.getMixerVisible());
        // selectionHandler swaps the status area between the status panel and the mapping bar
        // while a mapping is in progress; dispose removes it.
        StudioApplication.getInstance().getMappingInProgress().addListener(selectionHandler);
    }

    /**
     * Built in activate; it stays null until activate has run.
     */
    public ActionMenu getTrackActions()
    {
        return trackActions;
    }

    public ActionMenu getSceneActions()
    {
        return sceneActions;
    }

    /**
     * Looks up the layout model for this controller's layout descriptor. activate reads it to
     * choose between the split content and the status-bar content.
     */
    public LayoutModel getLayoutModel()
    {
        return LayoutWidgets.getModel(layoutDescriptor);
    }

    @Override
    public void activate()
    {
        super.activate();

        // Activates the engine of the window's document, passing a null completion.
        bindAction(activateEngineAction, () -> getDocumentWindow().getDocument().activateEngine((Completion) null));

        // Registers the ready-made bindings held in fields: insert, remove, move, track header and
        // the rest.
        addAction(insertBinding);
        addAction(removeBinding);
        addAction(moveBinding);
        addAction(trackHeaderBinding);
        addAction(trackColorBinding);
        addAction(trackIoBinding);
        addAction(trackNameBinding);
        addAction(sendsBinding);
        addAction(deviceBinding);
        addAction(crossfadeBinding);
        addAction(automationBinding);
        addAction(noteEditorBinding);
        addAction(clipBinding);

        bindAction(createSceneFromPlayingAction, this::createSceneFromPlayingClips);
        bindAction(playTransportAction, this::play);
        bindAction(continuePlayTransportAction, this::continuePlay);
        bindAction(playTransportFromStartAction, this::playFromStart);
        bindAction(tapTempoAction, this::tapTempo);
        bindAction(stopTransportAction, this::stop);
        addAction(loopBinding);
        bindAction(playOrPauseTransportAction, this::playOrPause);
        bindAction(continuePlaybackOrStopAction, this::continuePlaybackOrStop);
        bindAction(playFromStartOrStopAction, this::playFromStartOrStop);
        bindAction(toggleArrangerLoopAction, () -> getDocument().getRootTrackGroup().getArrangement().getTimeline().getLoopEnabled().toggle());
        bindAction(togglePunchInAction, () -> getDocument().getTransport().getPunchIn().toggle());
        bindAction(togglePunchOutAction, () -> getDocument().getTransport().getPunchOut().toggle());
        // Flips the follow setting of the current playback-follow controller; when there is none,
        // nothing happens.
        bindAction(togglePlayheadFollowAction, () ->
        {
            PlaybackFollowController activity = getPlaybackFollowController();
            if (activity != null)
            {
                activity.getFollowSetting().flip();
            }
        });
        bindAction(toggleAutomationFollowAction, () -> getDocument().toggleAutomationFollow());
        bindAction(toggleMetronomeAction, () -> getDocument().getMetronome().getEnabled().toggle());


        // The groove's enabled value is read as a boolean and toggled.
        bindAction(toggleGrooveAction, () -> getDocument().getTransport().getGroove().getEnabled().asBoolean().toggle());

        bindAction(
                toggleRecordAction,
                () -> getDocument().getTransport()
                        .toggleRecord(StudioApplication.getInstance().getServices().getRecordingPreferences().getRecordMode())
        );
        bindAction(toggleArrangerOverdubAction, () -> getDocument().getTransport().getArrangerOverdub().toggle());
        bindAction(toggleArrangerAutomationWriteAction, () -> getDocument().getTransport().getArrangerAutomationWrite().toggle());
        bindAction(toggleClipLauncherAutomationWriteAction, () -> getDocument().getTransport().getClipLauncherAutomationWrite().toggle());
        bindAction(toggleClipLauncherOverdubAction, () -> getDocument().getTransport().getClipLauncherOverdub().toggle());

        bindAction(restoreAutomationControlAction, () -> getDocument().getRootTrackGroup().restoreAutomationControl());
        bindAction(switchPlaybackToArrangerForAllTracksAction, () -> getDocument().getRootTrackGroup().switchPlaybackToArranger());
        // The cast gives the method reference the type Consumer<TrackBase>. Each selected track,
        // or the primary one when none is selected, switches to arranger playback.
        bindAction(switchPlaybackToArrangerForSelectedTracksAction, () -> forEachSelectedTrack(
                (Consumer<TrackBase>) ChannelStrip::switchPlaybackToArranger
        ));
        bindAction(stopPlaybackOfAllTracksAction, () -> getDocument().getRootTrackGroup().stopPlayback());
        bindAction(stopPlaybackOfSelectedTracksAction, () -> forEachSelectedTrack((Consumer<TrackBase>) ChannelStrip::stopPlayback));

        addAction(toggleTrackTimelineAction);
        addAction(overviewBinding);
        addAction(zoomBinding);

        // Layout numbers start at 1, while getLayout takes 0-based indexes. With three layouts, i
        // = 1..3 reads layouts 0..2 and binds switch-to-mode 1..3. A fifth layout gets no action,
        // because focusedPanelAction returns null for 5.
        for (int i = 1; i <= LayoutWidgets.getLayoutCount(); ++i)
        {
            final TrackItem track = LayoutWidgets.getLayout(i - 1);
            final ActionDef action = focusedPanelAction(i);

            if (action != null)
            {
                // A copy of i, because the lambda can capture only an effectively final local.
                final int fi = i;
                final ItemBinding mapping = ItemBinding.create(action, () -> selectLayout(fi));
                // The title is the layout name with its first letter capitalized, followed by "
                // Panel Layout".
                mapping.setTitle(TextUtils.capitalize(track.getName()) + " Panel Layout");
                addAction(mapping);
            }
        }


        addAction(layoutBinding);
        addAction(panelBinding);
        bindAction(toggleMaximizedEditingModeAction, this::toggleMaximizedLayout);

        // Sub-panel actions exist only when the current layout has a panel group; without one,
        // next and previous sub panel are not bound either.
        final PanelGroup layoutContainer = getLayoutContainer();
        if (layoutContainer != null)
        {
            // Binds sub panel n to the container's nth child, up to four, since subPanelAction
            // gives null beyond that.
            for (int i = 1; i <= layoutContainer.getChildCount(); ++i)
            {
                ActionDef action = subPanelAction(i);
                if (action != null)
                {
                    addAction(ItemBinding.create(action, new SubPanelSelector(this, i)));
                }
            }

            bindAction(selectNextSubPanelAction, this::selectNextSubPanel);
            bindAction(selectPreviousSubPanelAction, this::selectPreviousSubPanel);
        }

        bindAction(selectNextTrackAction, this::selectNextTrack);
        bindAction(selectPreviousTrackAction, this::selectPreviousTrack);
        bindAction(focusTrackHeaderAreaAction, this::focusTrackHeaderArea);
        bindAction(toggleClipLauncherAction,() -> toggleClipLauncher(false));
        bindAction(focusOrToggleClipLauncherAction,() -> toggleClipLauncher(true));

        // Jump Panel
        bindAction(toggleBrowserPanelAction,() -> toggleBrowserPanel(false));
        bindAction(toggleDevicePanelAction,() -> toggleDevicePanel(false));
        bindAction(toggleInspectorAction,() -> toggleInspector(false));
        bindAction(toggleStudioIoAction,() -> toggleStudioIo(false));
        bindAction(toggleSongPanelAction,() -> toggleSongPanel(false));
        bindAction(toggleMappingsBrowserPanelAction,() -> toggleMappingsBrowserPanel(false));
        bindAction(toggleArrangerAction,() -> toggleArranger(false));
        bindAction(toggleDetailEditorAction,() -> toggleDetailEditor(false));
        bindAction(toggleAutomationEditorAction,() -> toggleAutomationEditor(false));
        bindAction(toggleMixerAction,() -> toggleMixer(false));
        bindAction(focusOrToggleOnscreenKeyboardPanelAction,() -> toggleOnscreenKeyboard(false));

        bindAction(focusOrToggleBrowserPanelAction,() -> toggleBrowserPanel(true));
        bindAction(focusOrToggleDevicePanelAction,() -> toggleDevicePanel(true));
        bindAction(focusOrToggleInspectorAction,() -> toggleInspector(true));
        bindAction(focusOrToggleStudioIoAction,() -> toggleStudioIo(true));
        bindAction(focusOrToggleSongPanelAction,() -> toggleSongPanel(true));
        bindAction(focusOrToggleArrangerAction,() -> toggleArranger(true));
        bindAction(focusOrToggleDetailEditorAction,() -> toggleDetailEditor(true));
        bindAction(focusOrToggleAutomationEditorAction,() -> toggleAutomationEditor(true));
        bindAction(focusOrToggleMixerAction,() -> toggleMixer(true));

        bindAction(selectObjectSelectionToolAction, this::selectObjectSelectionTool);
        bindAction(selectTimeSelectionToolAction, this::selectTimeSelectionTool);
        bindAction(selectCreateToolAction, this::selectCreateTool);
        bindAction(selectEraseToolAction, this::selectEraseTool);
        bindAction(selectCutToolAction, this::selectCutTool);


        // Global View Mapping
        bindAction(EditActions.cutAction, this::cutSelection);
        // Cut, copy, paste and delete go to this controller's selection methods, which prefer the
        // focused note editor over the document selection; duplicate goes straight to the
        // document.
        bindAction(EditActions.copyAction, this::copySelection);
        bindAction(EditActions.pasteAction, this::pasteSelection);
        bindAction(EditActions.duplicateAction, this::duplicateSelection);
        bindAction(EditActions.deleteAction, this::deleteSelection);
        addAction(EditActions.selectAllAction);
        addAction(EditActions.selectNoneAction);

        //Clip Launcher
        addAction(ClipLauncherActions.launchAction);
        addAction(ClipLauncherActions.stopAction);
        addAction(ClipLauncherActions.recordAction);
        // Arranger
        addAction(EditActions.zoomInAction);
        addAction(EditActions.zoomOutAction);

        // Perspective
        addAction(PerspectiveActions.nextPerspectiveAction);
        addAction(PerspectiveActions.previousPerspectiveAction);

        // Page Mode
        addAction(PageModeActions.nextPageAction);
        addAction(PageModeActions.previousPageAction);

        // Drawer Mode
        addAction(DrawerActions.toggleDrawerAction);

        addAction(PlaybackFollowController.toggleFollowAction);

        //Recording
        addAction(RecordActions.recordAction);
        addAction(RecordActions.overdubAction);
        addAction(splitAction);
        addAction(ContextActions.insertTimeAction);
        addAction(ContextActions.removeTimeAction);
        addAction(ContextActions.splitAtPlayheadAction);
        addAction(ContextActions.consolidateAction);
        addAction(ContextActions.reverseAction);
        addAction(ContextActions.quantizeAction);
        // Transpose up and down move the focused note editor's selected notes by one semitone;
        // without a focused note editor they do nothing.
        bindAction(ContextActions.transposeUpAction, () -> transposeSelectedNotes(1));
        bindAction(ContextActions.transposeDownAction, () -> transposeSelectedNotes(-1));

        //Tracks
        addAction(TrackActions.deleteTrackAction);
        addAction(TrackActions.duplicateTrackAction);
        // Rename, group and ungroup read the active document when the action fires.
        bindAction(TrackActions.renameTrackAction, () -> TrackActions.renameTrack(this, getDocument()));
        bindAction(TrackActions.groupTracksAction, () -> TrackActions.groupTracks(getDocument()));
        bindAction(TrackActions.ungroupTracksAction, () -> TrackActions.ungroupTracks(getDocument()));
        addAction(TrackActions.moveTrackUpAction);
        addAction(TrackActions.moveTrackDownAction);
        addAction(TrackActions.colorTrackAction);

        addAction(ContextActions.bounceAction);
        // A bounce renders audio, as an export does: it runs while the project can export audio.
        final Listenable canBounce = getDocumentWindow().getDocument().getCanExportAudio();
        addAction(ItemBinding.create(ContextActions.bounceInPlaceAction, (Runnable) this::bounceSelectedClipsInPlace,
                (java.util.function.BooleanSupplier) canBounce::getBoolValue));

        addAction(CueMarkerActions.addCueMarkerAction);
        addAction(LoopActions.setLoopAction);
        addAction(LoopActions.clearLoopAction);
        addAction(LoopActions.moveLoopAction);

        addAction(CueMarkerActions.removeCueMarkerAction);
        addAction(CueMarkerActions.renameCueMarkerAction);

        addAction(TrackActions.freezeTrackAction);
        addAction(TrackActions.unfreezeTrackAction);
        addAction(TrackActions.bounceTrackAction);
        addAction(TrackActions.bounceTrackInPlaceAction);


        addAction(ZoomActions.zoomToFitAction);
        addAction(ZoomActions.zoomToSelectionAction);
        addAction(ZoomActions.zoomToPlayheadAction);

        addAction(TOGGLE_GRID_SNAPPING);
        addAction(TimelineGridSnap.adaptiveGridToggle);
        addAction(TimelineGridSnap.doubleGridSize);
        addAction(TimelineGridSnap.halfGridSize);
        addAction(TimelineGridSnap.nextGridSubdivision);
        addAction(TimelineGridSnap.absoluteSnappingToggle);
        addAction(TimelineGridSnap.objectSnappingToggle);
        addAction(TimelineGridSnap.relativeSnappingToggle);

        addAction(loopSelectionAction);
        addAction(toggleRealTimeRulerVisibilityAction);
        addAction(ContextActions.nudgeLeftAction);
        addAction(ContextActions.nudgeRightAction);
        addAction(ContextActions.moveToStartAction);
        addAction(ContextActions.moveToEndAction);

        addAction(TrackActions.expandTrackAction);
        addAction(TrackActions.collapseTrackAction);

        addAction(FadeActions.fadeInAction);
        addAction(FadeActions.fadeOutAction);
        addAction(FadeActions.crossfadeAction);

        addAction(SelectionActions.invertSelectionAction);

        addAction(FileActions.closeAction);
        addAction(BrowserActions.searchAction);

        bindAction(showEffectTracksAction,() -> {
            HasValue effectTracksVisible = getCurrentDocumentView().getEffectTracksVisible();
            effectTracksVisible.setBoolValue(!effectTracksVisible.getBoolValue());
        });

        bindAction(toggleAutomationShownForAllTracksAction, this::toggleAutomationShownForAllTracks);
        bindAction(toggleAutomationShownForSelectedTracksAction,() -> forEachSelectedTrack((Consumer<TrackBase>) TrackBase::toggleAutomationShown));
        bindAction(toggleExistingAutomationShownForAllTracksAction, this::toggleExistingAutomationShownForAllTracks);
        bindAction(toggleExistingAutomationShownForSelectedTracksAction,() -> forEachSelectedTrack((Consumer<TrackBase>) TrackBase::toggleExistingAutomationShown));
        bindAction(toggleTopLevelTrackGroupsExpandedAction, this::toggleTopLevelTrackGroupsExpanded);
        bindAction(toggleAllTrackGroupsExpandedAction, this::toggleAllTrackGroupsExpanded);


        // Resolved each time it fires against the active view's track group, so the index follows
        // the current track order.
        selectTrackAction.bind(this, (final int index) -> {
            final GroupTrack trackGroup = getCurrentDocumentView().getTrackGroup();
            if (index < trackGroup.getChildTrackCount())
            {
                trackGroup.getChildTrack(index).select();
            }
        });

        // Reads the root track group of the window's document each time, and ignores indexes at or
        // past its slot count.
        launchSceneAction.bind(this, (final int index) -> {
            GroupTrack trackGroup = getDocumentWindow().getDocument().getRootTrackGroup();
            if (index < trackGroup.getSlotCount())
            {
                trackGroup.getSlot(index).launch(true);
            }
        });
        launchSlotAction.bind(this, (final int index) -> {

            // The primary track of the view's selection. It is null when no track is selected, and
            // then the action does nothing.
            final TrackBase track = getDocumentWindow().getDocument().getDocumentView().getTrackSelection().getPrimaryTrack();
            if (track != null && index < track.getSlotCount())
            {
                track.getSlot(index).launch(true);
            }
        });

        // These method references evaluate getDocument().getTransport() here, once, so the actions
        // stay on the transport of the document that was active during activate.
        bindAction(jumpToBeginningOfNextBarAction, getDocument().getTransport()::jumpToBeginningOfNextBar);
        bindAction(jumpToBeginningOfPreviousBarAction, getDocument().getTransport()::jumpToBeginningOfPreviousBar);
        bindAction(jumpForward8BarsAction, getDocument().getTransport()::jumpForward8Bars);
        bindAction(jumpBackward8BarsAction, getDocument().getTransport()::jumpBackward8Bars);

        bindAction(jumpToBeginningOfCurrentBarAction, getDocument().getTransport()::jumpToBeginningOfCurrentBar);

        bindAction(jumpToBeginningOfArrangementAction, getDocument().getTransport()::jumpToBeginningOfArrangement);
        bindAction(jumpToEndOfArrangementAction, getDocument().getTransport()::jumpToEndOfArrangement);
        bindAction(jumpToBeginningOfArrangerLoopAction, getDocument().getTransport()::jumpToBeginningOfArrangerLoop);
        bindAction(jumpToEndOfArrangerLoopAction, getDocument().getTransport()::jumpToEndOfArrangerLoop);
        bindAction(jumpToNextCueMarkerAction, getDocument().getTransport()::jumpToNextCueMarker);
        bindAction(jumpToPreviousCueMarkerAction, getDocument().getTransport()::jumpToPreviousCueMarker);
        bindAction(jumpToPlaybackStartTimeAction, getDocument().getTransport()::jumpToPlaybackStartTime);
        // Unlike its neighbours, this one calls a method of the controller, which needs the
        // arranger view to be shown.
        bindAction(jumpToBeginningOfArrangerWindowAction, this::jumpToBeginningOfArrangerWindow);
        bindAction(launchFromPlaybackStartTimeAction, getDocument().getTransport()::launchFromPlaybackStartTime);
        bindAction(launchFromBeginningOfArrangementAction, getDocument().getTransport()::launchFromBeginningOfArrangement);
        bindAction(launchFromEndOfArrangementAction, getDocument().getTransport()::launchFromEndOfArrangement);
        bindAction(launchFromBeginningOfArrangerLoopAction, getDocument().getTransport()::launchFromBeginningOfArrangerLoop);
        bindAction(launchFromEndOfArrangerLoopAction, getDocument().getTransport()::launchFromEndOfArrangerLoop);

        bindAction(launchNextCueMarkerAction, getDocument().getTransport()::launchNextCueMarker);
        bindAction(launchPreviousCueMarkerAction, getDocument().getTransport()::launchPreviousCueMarker);


        // The marker list is read when the action fires; indexes at or past the marker count are
        // ignored.
        launchArrangerCueMarkerAction.bind(this, (final int index) -> {
            ArrangerTimeline timeline = getDocument().getRootTrackGroup().getArrangement().getTimeline();
            if (index < timeline.getCueMarkerCount())
            {
                ((CueMarker) timeline.getCueMarker(index)).launch(true);
            }
        });

        bindAction(launchNextSceneAction, () -> getDocumentWindow().getDocument().getDocumentView().getTrackGroup().launchNextSlot());

        bindAction(launchPrevSceneAction,() -> getDocumentWindow().getDocument().getDocumentView().getTrackGroup().launchPreviousSlot());
        bindAction(launchNextSlotAction,() -> {
            TrackBase selectedTrack = getDocumentWindow().getDocument().getDocumentView().getTrackSelection().getPrimaryTrack();
            if (selectedTrack != null)
            {
                selectedTrack.launchNextSlot();
            }
        });

        bindAction(launchPrevSlotAction,() -> {
            TrackBase selectedTrack = getDocumentWindow().getDocument().getDocumentView().getTrackSelection().getPrimaryTrack();
            if (selectedTrack != null)
            {
                selectedTrack.launchPreviousSlot();
            }
        });



        // Reads the primary track's mute parameter and writes back its opposite.
        bindAction(toggleTrackMuteAction, () -> {
            TrackBase selectedTrack = getDocumentWindow().getDocument().getDocumentView().getTrackSelection().getPrimaryTrack();
            if (selectedTrack != null)
            {
                final BooleanParameter mute = selectedTrack.getChannel().getMute();
                mute.set(!mute.get());
            }
        });

        bindAction(toggleTrackSoloAction, () -> {
            TrackBase selectedTrack = getDocumentWindow().getDocument().getDocumentView().getTrackSelection().getPrimaryTrack();
            if (selectedTrack != null)
            {
                selectedTrack.getChannel().toggleSolo(true);
            }
        });

        bindAction(toggleTrackArmAction, () -> {
            TrackBase selectedTrack = getDocumentWindow().getDocument().getDocumentView().getTrackSelection().getPrimaryTrack();
            if (selectedTrack != null)
            {
                final TrackControls arm = selectedTrack.getControls();
                arm.setArmed(!arm.isArmed());
            }
        });

        // Sets every track's mute to false; the cast treats the root group's track controls as a
        // List.
        bindAction(clearMuteAction, () -> {
            for (TrackControls track : (List<TrackControls>) getDocument().getRootTrackGroup().getAllTrackControls())
            {
                track.getChannel().getMute().set(false);
            }
        });
        bindAction(clearSoloAction, () -> {
            for (TrackControls track : (List<TrackControls>) getDocument().getRootTrackGroup().getAllTrackControls())
            {
                track.getChannel().setSolo(false);
            }
        });
        bindAction(clearArmAction, () -> {
            for (TrackControls track : (List<TrackControls>) getDocument().getRootTrackGroup().getAllTrackControls())
            {
                track.setArmed(false);
            }
        });

        // Both menus are built from the action manager's menu factory and disposed in dispose.
        MenuFactory actionManager = StudioApplication.getInstance().getServices().getActionManager().getMenuFactory();

        trackActions = ActionMenu.create(actionManager);
        trackActions.addSubMenu("Track", this, createInstrumentTrackAction, createAudioTrackAction, createEffectTrackAction, createGroupTrackAction);
        trackActions.addSubMenu("Scene", this, createSceneAction, createSceneFromPlayingAction);

        sceneActions = ActionMenu.create(actionManager);
        // getEditMenu returns this menu: undo and redo, the clipboard group, and the paging
        // actions.
        sceneActions.addGroup(this, EditActions.undoAction, EditActions.redoAction);
        sceneActions.addGroup(this, EditActions.cutAction, EditActions.copyAction, EditActions.pasteAction, EditActions.deleteAction, EditActions.duplicateAction);
        sceneActions.addGroup(this, PageModeActions.nextPageAction, PageModeActions.previousPageAction);

        // The page content: the transport toolbar extension at the top, then the track editor
        // panel, then either a split with the top panel or the status bar.
        final StackLayout root = StackLayout.create();

        DocumentView view = getDocumentWindow().getDocument().getDocumentView();

        // Ties the controller's effect-tracks-visible value to the document view's.
        bind(getEffectTracksVisible(), view.getEffectTracksVisible());

        PanelFrame trackEditorPanel = PanelFrame.create();
        trackEditorPanel.setContent((EditorStyle) LayoutWidgets.createTrackEditor(this));

        // The factory gets the root-panel flag, and the slot's root-panel property is bound to the
        // main window's root panel value.
        final RootPanelSlot windowExtension = RootPanelSlot.create();
        windowExtension.setContentFactory(isRootPanel -> createWindowExtension((Boolean) isRootPanel)
        );
        bind(windowExtension.getRootPanelProperty(), mainWindow.getRootPanelValue());

        root.add(windowExtension);
        root.setSpacing(3);
        root.addGap(3L);

        final ContainerWidget style;

        // With a top panel, the root stack and the top panel share a vertical split, the top panel
        // at weight 0.5. Otherwise the status bar sits under the track editor. Only the else
        // branch runs createStatusBar, so with a top panel statusDisplay, slider and activityTimer
        // stay null.
        if (getLayoutModel().hasTopPanel())
        {
            root.add(trackEditorPanel);
            final Widget topPlaceholderPanel = createTopPanel();
            topPlaceholderPanel.setSplitWeight(0.5f);
            topPlaceholderPanel.setMaxWeight(1.0f);

            final SplitLayout verticalSplit = SplitLayout.create();
            verticalSplit.add(root);
            verticalSplit.add(topPlaceholderPanel);

            style = verticalSplit;
        } else
        {
            root.add(trackEditorPanel);
            root.addGap(0L);

            root.add(createStatusBar());
            style = root;
        }

        // The content is wrapped in the window's document frame, and the track editor panel gets
        // the default focus.
        setContent((EditorStyle) DocumentFrame.wrap(style, getDocumentWindow()));

        setDefaultFocus((EditorStyle) trackEditorPanel);
    }

    @Override
    public void dispose()
    {
        trackActions.dispose();
        sceneActions.dispose();

        // Cached context menus and toolbars are disposed here.
        for (final ActionMenu items : (Collection<ActionMenu>) actionSetsByKey.values())
        {
            items.dispose();
        }

        for (final ActionMenu items : (Collection<ActionMenu>) actionSetsByName.values())
        {
            items.dispose();
        }

        // The listeners come off the same document they were added to. Clearing the field makes a
        // second dispose skip this step.
        if (undoRedoDocument != null)
        {
            undoRedoDocument.getCanUndo().removeListener(undoRedoHandler);
            undoRedoDocument.getCanRedo().removeListener(undoRedoHandler);
            undoRedoDocument = null;
        }

        if (playbackFollowController != null)
        {
            detachFollowListener(playbackFollowController);
            playbackFollowController = null;
        }

        // Undoes the ActiveDocument.set that init made.
        ActiveDocument.release(this);

        StudioApplication.getInstance().getMappingInProgress().removeListener(selectionHandler);
        super.dispose();
    }

    @Override
    protected void onTrackListControllerAttached(TrackListController controller)
    {
        // After the base attach, listens for TrackListEntry registrations on this controller and
        // on the panes that show the active document.
        super.onTrackListControllerAttached(controller);

        addRegistryListener(TrackListEntry.class, trackListListener);


    }

    @Override
    protected void onChainControllerAttached(TrackListController controller)
    {
        super.onChainControllerAttached(controller);

        addRegistryListener(ChainEntry.class, chainListener);
    }

    /**
     * Adds the listener for entries of the given type on this controller, then on each document
     * pane of the main window whose document is the active one, compared by identity. The parent
     * is expected to be the main window; with any other parent only the controller itself gets the
     * listener.
     */
    private void addRegistryListener(Class registryEntryType, RegistryListener listener)
    {
        WidgetRegistry.addListener(this, registryEntryType, listener);

        WidgetParent item = getParent();
        assert Assertions3.check(item instanceof MainWindow);

        if (item instanceof MainWindow)
        {
            for (DocumentPane area : (List<DocumentPane>) ((MainWindow) item).getDocumentPanes())
            {
                if (area.getDocument() == ActiveDocument.get())
                {
                    WidgetRegistry.addListener(area, registryEntryType, listener);
                }
            }
        }
    }

    @Override
    protected void onDeviceControllerAttached(DeviceController controller)
    {
        super.onDeviceControllerAttached(controller);

        addRegistryListener(DeviceEntry.class, deviceListener);
    }

    @Override
    protected void onDeviceIndexChanged(int index)
    {
        super.onDeviceIndexChanged(index);

        if (getDeviceController() != null)
        {
            addRegistryListener(DeviceEntry.class, deviceListener);
        }
    }

    @Override
    protected void onClipControllerAttached(ClipController controller)
    {
        super.onClipControllerAttached(controller);

        addRegistryListener(ClipEntry.class, clipListener);
    }

    @Override
    protected void onClipIndexChanged(int index)
    {
        // The clip listener is registered again after a clip or scene index change, but only while
        // a clip controller is attached.
        super.onClipIndexChanged(index);

        if (getClipController() != null)
        {
            addRegistryListener(ClipEntry.class, clipListener);
        }
    }

    @Override
    protected void onSceneIndexChanged(int index)
    {
        super.onSceneIndexChanged(index);

        if (getClipController() != null)
        {
            addRegistryListener(ClipEntry.class, clipListener);
        }
    }

    @Override
    protected void onStatusSourceAttached(StatusSource controller)
    {
        super.onStatusSourceAttached(controller);

        if (statusDisplay != null)
        {
            controller.getTrackNameProperty().addListener(trackNameHandler);
            controller.getSceneNameProperty().addListener(sceneNameHandler);
            controller.getColorProperty().addListener(colorHandler);
        }
    }

    @Override
    protected void detachStatusSource()
    {
        // Removes the three listeners from the current source while it can still be read, then
        // lets the base detach it.
        if (statusDisplay != null)
        {
            StatusSource controller = getStatusSource();
            controller.getTrackNameProperty().removeListener(trackNameHandler);
            controller.getSceneNameProperty().removeListener(sceneNameHandler);
            controller.getColorProperty().removeListener(colorHandler);
        }

        super.detachStatusSource();
    }

    @Override
    public List getViews()
    {
        return WidgetRegistry.findAll(this, PanelView.class);
    }

    protected Widget createTopPanel()
    {
        // Builds the top panel: the action panel, holding a new status panel, beside the track
        // header, in a stack with spacing 6. The stack is wrapped in a margin of 6 painted with
        // the theme's panel background and corner radius.
        final StackLayout root = StackLayout.createWithSpacing(6);
        root.setHeightRule(FillSize.get());
        root.setWidthRule(FitSize.get());
        root.setClipping(false);

        // statusPanel is what onMappingChanged puts back into the action panel when mapping ends.
        statusPanel = StatusPanel.create();
        actionPanel.setContent((EditorStyle) statusPanel);

        root.add(actionPanel);
        // The layouts of the list and the panel toggles, beside the status.
        root.add(createTrackHeader());

        final MarginBox margin = MarginBox.createUniform(root, 6);
        margin.setBackground((Paint) getTheme().getPanelBackground());
        margin.setCornerRadius(getStyle().getPanelStyle().getCornerRadius());
        return margin;
    }

    public Widget createTrackHeader()
    {
        // Builds the header column: the primary track's name, one tab button per layout slot of
        // the track list, then the vertical panel toggles.
        final ProjectDocument wcDocument = getDocumentWindow().getDocument();
        final TrackSelection mediaView = wcDocument.getDocumentView().getTrackSelection();

        final TrackNameHeader header = TrackNameHeader.create(wcDocument);
        // The header text follows the name of the primary selected track.
        bind(header.getTextProperty(), mediaView.getPrimaryTrackName());

        header.setHeightRule(NaturalSize.get());
        final ViewSettings viewSettings = getViewSettings();

        final StackLayout root = StackLayout.createWithSpacing(3);
        root.addGap(12L);
        root.add(header);
        root.addGap(12L);

        final TrackList trackList = (TrackList) getLayoutModel().getComponent(TrackList.class);
        // All tab buttons share this one fixed width rule.
        final FixedSize panelInfo = new FixedSize(49L);
        for (final LayoutSlotItem track : (List<LayoutSlotItem>) trackList.getItems())
        {
            final TabButton header3 = TabButton.create(track.getName().toUpperCase());
            header3.setFont("Borderless Bold");
            header3.setWidthRule(panelInfo);
            header3.setHeightRule(NaturalSize.get());
            // Clicking a tab makes its slot the current layout; the tab shows as selected while
            // the current layout equals that slot.
            header3.setOnClick(
                    () -> viewSettings.setCurrentLayout(track)
            );

            bind(header3.getSelectedState(), new EqualsBinding(viewSettings.getCurrentLayoutProperty(), track));
            root.add(header3);
        }

        root.add(
                LayoutWidgets.createPanelToggles(this, Orientation.VERTICAL)
        );

        return root;
    }

    public Widget createLayoutPanel()
    {
        final StackLayout root = StackLayout.createWithSpacing(3);
        getLayoutModel().populate(root, this);
        return root;
    }

    protected Widget createStatusBar()
    {
        // Builds the status row, fixed at height 29. It holds the optional button area, the layout
        // switcher with its separators, the horizontal panel toggles, the status area under a
        // progress slider, and the search bar. It also creates statusPanel, statusDisplay, slider
        // and activityTimer, which the status handlers and showActivity use.
        final StackLayout root = StackLayout.createRow();
        root.setAlignment(0.5f);
        root.setSpacing(5);
        root.setHeightRule(new FixedSize(29L));

        final Widget buttonArea = LayoutWidgets.createButtonArea(this);
        if (buttonArea != null)
        {
            buttonArea.setWidthRule(FillSize.get());
            root.add(
                    MarginBox.create(buttonArea, 0, 0, 4, 4)
            );
        }

        // With a single layout there is nothing to switch, so neither the switcher nor its
        // separators are added. The separator before the switcher also needs a button area in
        // front of it.
        if (LayoutWidgets.getLayoutCount() > 1)
        {
            final StackLayout innerLayout = StackLayout.createRow();
            innerLayout.setSpacing(10);
            root.add(
                    MarginBox.create(innerLayout, 0, 0, 4, 4)
            );

            if (buttonArea != null)
            {
                final Separator box = Separator.create(2L);
                // The separator's height comes from the theme's separator size for this widget.
                box.setHeightRule(box.getTheme().getSeparatorSize().forWidget(box));

                innerLayout.add(
                        MarginBox.create(box, 0, 0, 1, 0)
                );
            }

            final Widget layoutSwitcher = LayoutWidgets.createLayoutSwitcher(this, Orientation.HORIZONTAL);
            layoutSwitcher.setWidthRule(FillSize.get());
            innerLayout.add(layoutSwitcher);

            final Separator box = Separator.create(2L);
            box.setHeightRule(box.getTheme().getSeparatorSize().forWidget(box));

            innerLayout.add(
                    MarginBox.create(box, 0, 0, 1, 0)
            );
        }

        final Widget browserArea = LayoutWidgets.createPanelToggles(this, Orientation.HORIZONTAL);
        browserArea.setWidthRule(FillSize.get());
        root.add(browserArea);

        // Replaces any status panel that createTopPanel made; the action panel now shows this one,
        // with the status display inside.
        statusPanel = StatusPanel.create();
        actionPanel.setContent((EditorStyle) statusPanel);

        statusDisplay = StatusDisplay.create();
        statusPanel.setDisplay(statusDisplay);

        root.addGap(20L);
        slider = ProgressSlider.create();
        slider.setBackground(
                (Paint) getTheme().getOverlayBackground()
        );
        // The action panel and the slider share one overlay, so the slider shows activity on top
        // of the status.
        activityTimer = OverlayPanel.create();
        activityTimer.add(MarginBox.create(actionPanel, 0, 0, 4, 4));
        activityTimer.add(slider);
        root.add(activityTimer);

        final Widget searchBar = LayoutWidgets.createSearchBar(this);
        searchBar.setWidthRule(FillSize.get());
        root.add(MarginBox.create(searchBar, 0, 0, 4, 4));

        return MarginBox.create(root, 4, 4, 0, 0);
    }

    protected EditorStyle createMappingBar(final MappingTarget ma)
    {
        // Builds the bar the action panel shows while a mapping is in progress: a spacer, a
        // right-aligned prompt and a Stop Mapping button. Preconditions: a target, and, if it
        // names a widget, that widget is shown.
        assert Assertions3.check(ma != null);

        assert Assertions3.check(ma.getTargetWidget() != null ? ma.getTargetWidget().isShown() : true);

        StackLayout root = StackLayout.createWithSpacing(3);
        root.setAlignment(0.5f);
        root.add(
                Spacer.create()
        );
        final Label label = Label.create("Press key or use controller to assign a mapping");
        label.setTextAlignment(TextAlignment.RIGHT);
        root.add(label);

        final PushButton button = PushButton.create("Stop Mapping");
        root.add(button);

        button.setWidthRule(FillSize.get());
        button.setIcon((Icon) getIconSet().getMappingIcons().getStopIcon());
        // Clearing the mapping in progress notifies selectionHandler, whose onMappingChanged puts
        // the status panel back.
        button.setOnClick(() -> StudioApplication.getInstance().getMappingInProgress().setValue(null));

        root.fitToContent();
        root.setFillBackground(true);
        return root;
    }

    public ViewSettings getViewSettings()
    {
        // The view settings of this controller's track list in the window settings; findPanel,
        // togglePanel and the sub-panel methods read and write them.
        return getDocumentWindow().getWindowSettings().getViewSettings(getTrackList());
    }

    @Override
    protected ItemBinding createSaveBinding()
    {
        final ProjectDocument document = getDocumentWindow().getDocument();
        return ItemBinding.create(FileActions.saveAction, saveHandler(),
                document.getCapabilities().getCanModify());
    }

    @Override
    protected ItemBinding createCollectAndSaveBinding()
    {
        final ProjectDocument document = getDocumentWindow().getDocument();
        return ItemBinding.create(collectAndSaveAction, collectAndSaveHandler(),
                document.getCapabilities().getCanModify());
    }

    @Override
    protected ItemBinding createSaveAsBinding()
    {
        final ProjectDocument document = getDocumentWindow().getDocument();
        return ItemBinding.create(FileActions.saveAsAction, saveAsHandler(),
                document.getCapabilities().getCanModify());
    }

    @Override
    protected ItemBinding createSaveAsTemplateBinding()
    {
        // Save as template needs both the document's modify capability and the license's save
        // permission; saveAsTemplate checks the license again when it is called directly.
        final CombinedCondition selection = new CombinedCondition(getDocument().getCapabilities().getCanModify(),
                StudioApplication.getInstance().getLicense().getSaveEnabled());
        return ItemBinding.create(FileActions.saveAsTemplateAction, saveAsTemplateHandler(), selection);
    }

    @Override
    protected ItemBinding createUndoBinding()
    {
        final ItemBinding action = ItemBinding.create(EditActions.undoAction, undoHandler());
        // The title is recomputed from this script expression, which reads undo_operation_name
        // from the "document" object registered in init; the enabled state follows canUndo of the
        // active document.
        bindExpression(action.getTitleProperty(), "\"Undo \" + document.undo_operation_name");
        bind(action.getEnabledProperty(), ActiveDocument.get().getCanUndo());

        return action;
    }

    @Override
    protected ItemBinding createRedoBinding()
    {
        // Mirrors createUndoBinding for redo, reading redo_operation_name and canRedo.
        final ItemBinding action = ItemBinding.create(EditActions.redoAction, redoHandler());
        bindExpression(action.getTitleProperty(), "\"Redo \" + document.redo_operation_name");
        bind(action.getEnabledProperty(), ActiveDocument.get().getCanRedo());

        return action;
    }


    @Override
    protected ItemBinding createInstrumentTrackBinding()
    {
        // Instrument and audio tracks share one capability, and createTrack checks the same value
        // before it acts.
        HasValue canCreateTrack
                = getDocument().getCapabilities().getCanCreateTrack();
        return ItemBinding.create(createInstrumentTrackAction, createInstrumentTrackHandler(), canCreateTrack);
    }

    @Override
    protected ItemBinding createAudioTrackBinding()
    {
        HasValue canCreateTrack
                = getDocument().getCapabilities().getCanCreateTrack();
        return ItemBinding.create(createAudioTrackAction, createAudioTrackHandler(), canCreateTrack);
    }

    @Override
    protected ItemBinding createEffectTrackBinding()
    {
        HasValue canCreateEffectTrack = getDocument().getCapabilities().getCanCreateEffectTrack();
        return ItemBinding.create(createEffectTrackAction, createEffectTrackHandler(), canCreateEffectTrack);
    }

    @Override
    protected ItemBinding createGroupTrackBinding()
    {
        HasValue canCreateGroupTrack = getDocument().getCapabilities().getCanCreateGroupTrack();
        return ItemBinding.create(createGroupTrackAction, createGroupTrackHandler(), canCreateGroupTrack);
    }

    @Override
    protected ItemBinding createSceneBinding()
    {
        HasValue canCreateScene = getDocument().getCapabilities().getCanCreateScene();
        return ItemBinding.create(createSceneAction, createSceneHandler(), canCreateScene);
    }

    @Override
    protected ItemBinding createPlayOrStopBinding()
    {
        return ItemBinding.create(playOrStopTransportAction, playOrStopHandler());
    }

    @Override
    protected ItemBinding createExportAudioBinding()
    {

        // The binding reads its condition as a BooleanSupplier: enabled while the project can export audio.
        final Listenable canExportAudio = getDocumentWindow().getDocument().getCanExportAudio();
        return ItemBinding.create(exportAudioAction, exportAudioHandler(), (java.util.function.BooleanSupplier) canExportAudio::getBoolValue);

    }

    @Override
    protected ItemBinding createExportMidiBinding()
    {
        return ItemBinding.create(exportMidiAction, exportMidiHandler(),
                getDocumentWindow().getDocument().getCapabilities().getCanModify());

    }

    @Override
    protected ItemBinding createNextModeBinding()
    {
        return ItemBinding.create(selectNextModeAction, nextModeHandler());
    }

    @Override
    protected ItemBinding createPreviousModeBinding()
    {
        return ItemBinding.create(selectPreviousModeAction, previousModeHandler());
    }

    @Override
    protected ItemBinding createCueMarkerVisibilityBinding()
    {
        // Tied to cue-marker visibility on the active view's timeline. The next two bind
        // time-signature markers and the real-time ruler the same way, the ruler through a check
        // binding.
        return ToggleBindings.create(toggleArrangerCueMarkerVisibilityAction, getCurrentDocumentView().getTimelineView().getCueMarkersVisible());
    }

    @Override
    protected ItemBinding createTimeSignatureVisibilityBinding()
    {
        return ToggleBindings.create(toggleTimeSignatureMarkerVisibilityAction, getCurrentDocumentView().getTimelineView().getTimeSignatureMarkersVisible());
    }

    @Override
    protected ItemBinding createRealTimeRulerBinding()
    {
        return CheckBindings.create(toggleRealTimeRulerVisibilityAction, getCurrentDocumentView().getTimelineView().getRealTimeRulerVisible());
    }

    public void saveAs()
    {
        StudioApplication.getInstance().LgY(getSessionView(), false, false, this, null);
    }

    public void save()
    {
        StudioApplication.getInstance().Vw(getSessionView(), false, false, this, null);
    }

    /** Asks for a MIDI file and exports the project to it (the application's MIDI export). */
    public void exportMidi()
    {
        ((AppHost) StudioApplication.getInstance()).promptExportFile(getSessionView(), this, null);
    }

    public void showProjectSettings()
    {
        // Opens the project settings dialog for the window, owned by this controller.
        ProjectSettingsDialog.create(getDocumentWindow()).show(this);
    }

    public void saveAsTemplate()
    {
        // Returns silently when the license does not allow saving. With missing files it shows an
        // error instead, so the template dialog opens only when the file list reports no missing
        // files.
        if (!StudioApplication.getInstance().getLicense().getSaveEnabled().getBoolValue())
        {
            return;
        }

        if (getDocument().getFileList().hasMissingFiles())
        {
            ErrorDialogs.show(this, "save_as_template.missing_files");
            return;
        }
        SaveAsTemplateDialog.create(getDocumentWindow()).show(this);
    }

    /**
     * Copies each file the document refers to that lies outside the project folder into that
     * folder, then saves the document. A document not saved yet has no folder and is only saved.
     */
    public void collectAndSave()
    {
        final String path = getDocument().getFilePath();
        final com.drarovan.flt.document.file.ProjectDirectory folder =
            path.isEmpty() ? null : com.drarovan.flt.document.file.ProjectDirectory.forFile(new java.io.File(path));
        if (folder != null)
        {
            for (final Object item : getDocument().getFileList().getFiles())
            {
                final java.io.File file = ((com.drarovan.flt.document.core.iface.ProjectFile) item).getFile();
                // Skips entries with no file, files that do not exist, and files whose direct
                // parent folder is the project root. A file in a subfolder of root R, such as
                // R/audio/a.wav, has parent R/audio, which differs from R, so it is copied up as
                // R/a.wav.
                if (file == null || !file.exists() || folder.getRoot().equals(file.getAbsoluteFile().getParentFile()))
                {
                    continue;
                }
                try
                {
                    // The copy keeps the file name and replaces any file of that name in the root,
                    // so two outside files with the same name end as the one copied last.
                    java.nio.file.Files.copy(file.toPath(), new java.io.File(folder.getRoot(), file.getName()).toPath(),
                        java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
                catch (final java.io.IOException e)
                {
                    // A failed copy stops the loop and the document is not saved; files copied
                    // before it stay in the root.
                    ErrorDialogs.show(this, "collect_and_save.copy_failed");
                    return;
                }
            }
        }
        // Also reached when there is no folder, so an unsaved document is only saved.
        save();
    }

    public void duplicateSelection()
    {
        getDocumentWindow().getDocument().duplicateSelection();
    }

    /** Copies the document's selection (the notes selected in the focused note editor) to the application's clipboard. */
    public void copySelection()
    {
        if (getFocusedNoteEditor() != null)
        {
            getFocusedNoteEditor().copySelection();
            return;
        }
        com.drarovan.flt.document.core.iface.AudioTrack.EPD(getDocumentWindow().getDocument());
    }

    /**
     * Pastes the application's clipboard after the document's selection (copied notes into the
     * focused note editor's clip at the play position); with nothing on it, nothing happens.
     */
    public void pasteSelection()
    {
        if (getFocusedNoteEditor() != null)
        {
            getFocusedNoteEditor().pasteAtPlayPosition();
            return;
        }
        com.drarovan.flt.document.core.iface.AudioTrack.yKb(getDocumentWindow().getDocument());
    }

    /** Copies the document's selection to the application's clipboard, then deletes it (deleteSelection). */
    public void cutSelection()
    {
        // Copies first, because deleting first would leave nothing selected to copy.
        copySelection();
        deleteSelection();
    }

    /**
     * Deletes what is selected: the notes selected in the note editor while it has the focus, else
     * the document's selection: the selected devices are taken out of their chains, the selected
     * clips off their tracks' lanes and the selected tracks out of their groups, each as one step of
     * the project's undo history.
     */
    public void deleteSelection()
    {
        if (getFocusedNoteEditor() != null)
        {
            deleteSelectedNotes();
            return;
        }
        final ProjectDocument document = getDocumentWindow().getDocument();
        // A copy of the selection list, so deleting items and changing the selection cannot
        // disturb the loop below.
        final java.util.List selected = new java.util.ArrayList();
        document.getSelectionList().forEach(selected::add);
        final java.util.List kept = new java.util.ArrayList();
        for (final Object item : selected)
        {
            // Devices delete themselves; a clip needs a ClipTrackBase parent and a track a parent
            // group to be deleted, and anything else is kept.
            if (item instanceof com.drarovan.flt.document.core.master.device.ChainDevice)
            {
                ((com.drarovan.flt.document.core.master.device.ChainDevice) item).delete();
            }
            else if (item instanceof ClipEditorBase && ((ClipEditorBase) item).getParent() instanceof ClipTrackBase)
            {
                final ClipEditorBase clip = (ClipEditorBase) item;
                final ClipTrackBase lane = (ClipTrackBase) clip.getParent();
                final Project project = clip.getProject();
                // The clip's index on its lane is looked up when the command performs; revert puts
                // the clip back with attachClip.
                project.execute("Delete Clip", new CommandHolder(project)
                {
                    @Override
                    public void perform()
                    {
                        lane.removeEvent(clip, lane.getClips().indexOf(clip), false);
                    }

                    @Override
                    public void revert()
                    {
                        lane.attachClip(clip);
                    }
                });
            }
            else if (item instanceof TypedNode && ((TypedNode) item).getParentGroup() != null)
            {
                final TypedNode track = (TypedNode) item;
                final TypedTreeGroup group = track.getParentGroup();
                // The index is taken before the command runs, so revert puts the track back in its
                // old place: a track removed from index 2 of five is inserted at 2 again.
                final int index = group.indexOfChild(track);
                final Project project = group.getProject();
                project.execute("Delete Track", new CommandHolder(project)
                {
                    @Override
                    public void perform()
                    {
                        group.removeNode(track);
                        // The group's layout is invalidated after each change, so it is laid out
                        // again without the track or with it.
                        group.invalidateLayout();
                    }

                    @Override
                    public void revert()
                    {
                        group.insertChild(track, index);
                        group.invalidateLayout();
                    }
                });
            }
            else
            {
                // Items of other kinds stay in the selection and are passed on below.
                kept.add(item);
            }
        }
        // What is deleted leaves the document's selection and the clip selection that the lanes read, and a
        // deleted track the view's track selection.
        if (kept.size() < selected.size())
        {
            final NoteSelection clips = getProjectView().getArranger().getNoteSelection();
            clips.clear();
            clips.commit();
            final TrackSelection tracks = document.getDocumentView().getTrackSelection();
            final java.util.List<TrackBase> remaining = new java.util.ArrayList<>(tracks.getSelectedTracks());
            if (remaining.removeAll(selected))
            {
                tracks.select(remaining);
            }
            document.LgY(null, kept);
        }
    }

    public void consolidateSelection()
    {
        getDocumentWindow().getDocument().consolidateSelection();
    }


    public void createInstrumentTrack()
    {
        createTrack(TrackType.INSTRUMENT);
    }

    public void createAudioTrack()
    {
        createTrack(TrackType.AUDIO);
    }

    private void createTrack(final TrackType type)
    {
        // Checks the same capability the create-track bindings are enabled by, so a direct call is
        // refused as well; the active view's track selection then creates the track.
        if (!getDocument().getCapabilities().getCanCreateTrack().getBoolValue())
        {
            return;
        }

        getCurrentDocumentView().getTrackSelection().createTrack(type);
    }

    public void createEffectTrack()
    {
        if (!getDocument().getCapabilities().getCanCreateEffectTrack().getBoolValue())
        {
            return;
        }

        getCurrentDocumentView().getTrackSelection().createEffectTrack();
    }

    public void createGroupTrack()
    {
        if (!getDocument().getCapabilities().getCanCreateGroupTrack().getBoolValue())
        {
            return;
        }

        getCurrentDocumentView().getTrackSelection().createGroupTrack();
    }

    public void createScene()
    {
        ProjectDocument document = getDocument();
        if (!document.getCapabilities().getCanCreateScene().getBoolValue())
        {
            return;
        }

        final SceneSelection col = document.getDocumentView().getSceneSelection();
        final Scene scene = col.getSelectedScene();
        final GroupTrack group = document.getRootTrackGroup();
        final int index;
        if (scene != null)
        {
            index = scene.getIndex() + 1;
        } else
        {
            index = group.getSceneList().size();
        }

        // The scene selection is passed along with the index.
        group.createScene(index, col);
    }

    public void createSceneFromPlayingClips()
    {
        getDocumentWindow().getDocument().createSceneFromPlayingClips();
    }

    public void play()
    {
        getDocumentWindow().getDocument().getTransport().play();
    }

    public void continuePlay()
    {
        getDocumentWindow().getDocument().getTransport().continuePlay();
    }

    public void playFromStart()
    {
        getDocumentWindow().getDocument().getTransport().playFromStart();
    }

    public void tapTempo()
    {
        getDocumentWindow().getDocument().getTransport().tapTempo();
    }

    public void stop()
    {
        getDocumentWindow().getDocument().getTransport().stop();
    }

    public void playOrStop()
    {
        getDocumentWindow().getDocument().getTransport().playOrStop();
    }

    public void playOrPause()
    {
        getDocumentWindow().getDocument().getTransport().playOrPause();
    }

    public void continuePlaybackOrStop()
    {
        getDocumentWindow().getDocument().getTransport().continuePlaybackOrStop();
    }

    public void playFromStartOrStop()
    {
        getDocumentWindow().getDocument().getTransport().playFromStartOrStop();
    }

    public void showDocumentProperties()
    {
        DocumentPropertiesDialog.create(getDocumentWindow().getDocument()).show(this);
    }

    public void closeDocument()
    {
        StudioApplication.getInstance().Vw(getSessionView(), (Widget) this, (Runnable) null);
    }

    @Override
    protected void populateExpressionScope(final ExpressionScope resolver)
    {
        // Adds the document's script globals as imports and defines "transport" before the base
        // fills the rest of the scope, so expressions can read both.
        ProjectDocument doc = getDocumentWindow().getDocument();
        assert Assertions3.check(doc != null);

        resolver.getImports().add(doc.getScriptEnvironment().getGlobals());

        resolver.define("transport", doc.getTransport());

        super.populateExpressionScope(resolver);
    }

    public void selectNextTrack()
    {
        final TrackCursor trackSelection = getDocumentWindow().getTrackCursor();
        // When getNextTrack gives null, the cursor and the scroll position stay as they are;
        // selectPreviousTrack does the same with getPreviousTrack.
        final TrackBase track = (TrackBase) trackSelection.getNextTrack();
        if (track != null)
        {
            trackSelection.select(track);
            trackSelection.scrollToSelection();
        }
    }

    public void selectPreviousTrack()
    {
        final TrackCursor trackSelection = getDocumentWindow().getTrackCursor();
        final TrackBase track = (TrackBase) trackSelection.getPreviousTrack();
        if (track != null)
        {
            trackSelection.select(track);
            trackSelection.scrollToSelection();
        }
    }

    public void focusTrackHeaderArea()
    {
        // Focuses the track header area of the track area panel that findPanel finds, and only
        // while that panel's view is shown.
        final TrackAreaPanel type = (TrackAreaPanel) findPanel(TrackAreaPanel.class);

        if (type != null)
        {
            final TrackAreaView panel = (TrackAreaView) getDocumentWindow().getPanelView(type);
            if (panel.isShown())
            {
                panel.getTrackHeaderArea().focus();
            }
        }
    }

    public void jumpToBeginningOfArrangerWindow()
    {
        final ArrangerPanelView arrangerViewEntry = getArrangerView();
        if (arrangerViewEntry != null && arrangerViewEntry.isShown())
        {
            arrangerViewEntry.jumpToWindowStart();
        }
    }

    public void toggleClipLauncher(final boolean newState)
    {
        // Forwards newState to the track header area of the shown track area view: false comes
        // from toggle_clip_launcher, true from focus_or_toggle_clip_launcher.
        final TrackAreaPanel type = (TrackAreaPanel) findPanel(TrackAreaPanel.class);

        if (type != null)
        {
            final TrackAreaView panel = (TrackAreaView) getDocumentWindow().getPanelView(type);
            if (panel.isShown())
            {
                panel.getTrackHeaderArea().toggleClipLauncher(newState);
            }
        }
    }

    public void selectNextLayout()
    {
        getViewSettings().nextLayout();
    }

    public void selectPreviousLayout()
    {
        getViewSettings().previousLayout();
    }

    public PanelGroup getLayoutContainer()
    {
        // The PanelGroup that findPanel finds, or null; activate and the sub-panel methods depend
        // on it.
        return (PanelGroup) findPanel(PanelGroup.class);
    }

    public void selectNextSubPanel()
    {
        PanelGroup viewLayoutEntry = getLayoutContainer();
        if (viewLayoutEntry != null)
        {
            StringValue layoutNameValue = viewLayoutEntry.getSelectionProperty(getViewSettings());
            String viewLayoutName = (String) layoutNameValue.getValue();
            // An empty selection name selects the first child. Otherwise the next child is chosen,
            // wrapping around: with three children and child 2 selected, (2 + 1) % 3 = 0, the
            // first.
            if (viewLayoutName.isEmpty())
            {
                layoutNameValue.setValue(viewLayoutEntry.getChild(0).getName());
            } else
            {
                int index = viewLayoutEntry.indexOf(viewLayoutName);
                index = (index + 1) % viewLayoutEntry.getChildCount();
                PanelEntry panel = viewLayoutEntry.getChild(index);
                layoutNameValue.setValue(panel.getName());
            }
        }
    }

    public void selectPreviousSubPanel()
    {
        PanelGroup viewLayoutEntry = getLayoutContainer();
        if (viewLayoutEntry != null)
        {
            StringValue layoutNameValue = viewLayoutEntry.getSelectionProperty(getViewSettings());
            String viewLayoutName = (String) layoutNameValue.getValue();
            if (viewLayoutName.isEmpty())
            {
                layoutNameValue.setValue(viewLayoutEntry.getChild(0).getName());
            } else
            {
                int index = viewLayoutEntry.indexOf(viewLayoutName);
                // Index 0 wraps to the last child, so with three children 0 gives 2; any other
                // index gives index - 1.
                index = index == 0 ? viewLayoutEntry.getChildCount() - 1 : index - 1;
                PanelEntry panel = viewLayoutEntry.getChild(index);
                layoutNameValue.setValue(panel.getName());
            }
        }
    }

    public void selectSubPanel(int index)
    {
        // The index is 1-based, so index 2 selects child 1. An index above the child count, or a
        // missing container, leaves the selection as it is.
        assert Assertions3.check(index >= 1);

        PanelGroup viewLayoutEntry = getLayoutContainer();
        if (viewLayoutEntry != null && index <= viewLayoutEntry.getChildCount())
        {
            PanelEntry panel = viewLayoutEntry.getChild(index - 1);
            final StringValue layoutValue = viewLayoutEntry.getSelectionProperty(getViewSettings());
            layoutValue.setValue(panel.getName());
        }
    }

    /**
     * showDetailEditor, showAutomationEditor and showDevicePanel reveal the detail, track and
     * device panels through showPanel.
     */
    public void showDetailEditor()
    {
        showPanel(DetailPanel.class);
    }

    public void showAutomationEditor()
    {
        showPanel(TrackView.class);
    }

    public void showDevicePanel()
    {
        showPanel(DeviceView.class);
    }


    public void showSongPanel()
    {
        // The song panel is expected to be present; it is revealed first and then its content gets
        // the focus.
        SongPanel songPanel = (SongPanel) findPanel(SongPanel.class);
        assert Assertions3.check(songPanel != null);

        if (songPanel != null)
        {
            revealPanel((PanelEntry) songPanel);

            ((SongPanelView) getDocumentWindow().getPanelView(songPanel)).focusContent();
        }
    }

    /** The panel of the class in this controller's layout (as findPanel finds it), or null. */
    public Object findObjectOfClass(Class type)
    {
        return findPanel(type);
    }

    /** The view that shows the device panel in this controller's window. */
    public PanelView getViewFor(DeviceView panel)
    {
        assert Assertions3.check(panel != null);

        return getDocumentWindow().getPanelView(panel);
    }

    /** Takes the view's panel out of the layout shown: it is no longer visible in these view settings. */
    public void removeView(ViewHandle view)
    {
        if (view instanceof PanelEntry)
        {
            ((PanelEntry) view).getVisibleProperty(getViewSettings()).setValue(Boolean.FALSE);
        }
    }

    public PanelEntry findPanel(Class type)
    {
        // Searches the track list for a panel of the class in the current layout: first in this
        // controller's area, then in the other areas in ascending order, returning the first hit
        // or null. With three areas and this controller at area 1, the order tried is 1, 0, 2.
        final WindowSettings windowSettings = getDocumentWindow().getWindowSettings();
        final TrackList layout = getTrackList();
        final LayoutSlotItem preferredTrack = windowSettings.getViewSettings(layout).getCurrentLayout();
        final int preferArea = getAreaIndex();
        PanelEntry panel = layout.findEntry(type, preferredTrack, preferArea);
        if (panel == null)
        {
            for (int i = 0; i < layout.getAreaCount(); ++i)
            {
                if (i != preferArea)
                {
                    panel = layout.findEntry(type, preferredTrack, i);
                    if (panel != null)
                    {
                        return panel;
                    }
                }
            }
        }

        return panel;
    }

    public void showPanel(Class type)
    {
        // Does nothing when findPanel finds no panel.
        PanelEntry panel = findPanel(type);
        if (panel != null)
        {
            revealPanel(panel);
        }
    }

    public void revealPanel(PanelEntry panel)
    {
        // Marks the panel shown in the view settings. If its view is on screen, it focuses the
        // enclosing frame and brings the frame's tab container to the front; only panels that are
        // PanelItems have a view to focus.
        assert Assertions3.check(panel != null);

        panel.show(getViewSettings());

        if (panel instanceof PanelItem)
        {
            Widget pane = getDocumentWindow().getPanelView((PanelItem) panel);
            if (pane.isShown())
            {
                final Widget window
                        = (Widget) WidgetRegistry.findEnclosing(pane, PanelFrame.class);
                if (window != null)
                {
                    window.focus();

                    final WidgetParent item = window.getParent();
                    // The frame's parent is expected to be a tab container; with any other parent
                    // the frame is focused but nothing is brought forward.
                    assert Assertions3.checkType(item instanceof TabContainer);

                    if (item instanceof TabContainer)
                    {
                        ((TabContainer) item).bringToFront();
                    }
                }
            }
        }
    }

    /**
     * The browser, device, detail, automation, mixer, keyboard, inspector, studio IO, song and
     * mappings toggles all go through togglePanel with their panel class.
     */
    public void toggleBrowserPanel(boolean visible)
    {
        togglePanel(BrowserPanelBase.class, visible);
    }

    public void toggleDevicePanel(boolean visible)
    {
        togglePanel(DeviceView.class, visible);
    }

    public void toggleArranger(boolean visible)
    {
        // The arranger is toggled inside its own view rather than through togglePanel, and only
        // while that view is shown.
        ArrangerView panel = (ArrangerView) findPanel(ArrangerView.class);
        if (panel != null)
        {
            ArrangerPanelView view = (ArrangerPanelView) getDocumentWindow().getPanelView(panel);
            if (view.isShown())
            {
                view.getArrangerArea().toggleVisible(visible);
            }
        }
    }

    public void toggleDetailEditor(boolean visible)
    {
        togglePanel(DetailPanel.class, visible);
    }

    public void toggleAutomationEditor(boolean visible)
    {
        togglePanel(TrackView.class, visible);
    }

    public void toggleMixer(boolean visible)
    {
        togglePanel(InspectorPanel.class, visible);
    }

    public void toggleOnscreenKeyboard(boolean visible)
    {
        togglePanel(OnscreenKeyboardPanel.class, visible);
    }

    public void toggleInspector(boolean visible)
    {
        togglePanel(InspectorView.class, visible);
    }

    public void toggleStudioIo(boolean visible)
    {
        togglePanel(StudioIoView.class, visible);
    }

    public void toggleSongPanel(boolean visible)
    {
        togglePanel(SongPanel.class, visible);
    }

    public void toggleMappingsBrowserPanel(boolean visible)
    {
        togglePanel(MappingsBrowserPanel.class, visible);
    }

    public void togglePanel(Class panelClass, boolean visible)
    {
        final PanelItem panel = (PanelItem) findPanel(panelClass);
        if (panel != null)
        {
            final PanelFrame window =
                    (PanelFrame) WidgetRegistry.findEnclosing(getDocumentWindow().getPanelView(panel), PanelFrame.class);
            assert Assertions3.check(window != null);



            // The focused widget is read from the controller that encloses the panel's frame.
            final DocumentViewController docController = (DocumentViewController) window
                    .findAncestor(DocumentViewController.class);
            final Widget focusedController = docController.getFocusedWidget();

            final boolean isInMainRole;
            // The panel is in the main role when its frame is shown and the focused widget is the
            // frame itself or lies inside it.
            if (window.isShown()
                    && focusedController != null
                    && (focusedController == window || focusedController.isDescendantOf(window)))
            {
                isInMainRole = true;
            } else
            {
                isInMainRole = false;
            }

            final ViewSettings settings = getViewSettings();
            boolean wasChanged = false;
            boolean showPanel = false;
            final HasValue value = panel.getVisibleProperty(settings);

            if (value != null)
            {
                // Shown: focus it if the caller asked for focus and it lacks the focus, otherwise
                // hide it. Hidden: show it.
                if (value.getBoolValue())
                {
                    if (!isInMainRole && visible)
                    {
                        window.focus();
                    } else
                    {
                        wasChanged = true;
                        showPanel = false;
                        value.setValue(false);
                    }
                } else
                {
                    wasChanged = true;
                    showPanel = true;
                    value.setBoolValue(true);
                }
            } else
            {
                final PanelGroup layoutEntry
                        = (PanelGroup) panel.findAncestor(PanelGroup.class);
                if (layoutEntry != null)
                {
                    final StringValue layoutSetting = layoutEntry.getSelectionProperty(settings);

                    // In a toggleable group, choosing the selected panel again clears the
                    // selection to "" and hides it; a group that is not toggleable always switches
                    // to this panel.
                    if (layoutEntry.isToggleable())
                    {
                        if (((String) layoutSetting.getValue()).equals(panel.getName()))
                        {
                            if (!isInMainRole && visible)
                            {
                                window.focus();
                            } else
                            {
                                wasChanged = true;
                                showPanel = false;
                                layoutSetting.setValue("");
                            }
                        } else
                        {
                            wasChanged = true;
                            showPanel = true;

                            layoutSetting.setValue(panel.getName());
                        }
                    } else
                    {
                        wasChanged = true;
                        showPanel = true;

                        layoutSetting.setValue(panel.getName());
                    }
                } else
                {
                    // With no visible value and no group, the panel can only be focused.
                    window.focus();
                }
            }

            // After a change, a newly shown panel gets the focus. A hidden panel that held the
            // focus passes it on below, and a hidden panel that did not hold it leaves the focus
            // where it is.
            if (wasChanged)
            {
                if (showPanel)
                {
                    window.focus();
                } else if (isInMainRole)
                {
                    // Hand focus to another visible panel of the same layout area
                    final List<PanelItem> panels = (List<PanelItem>) TreeQueries.findAll(
                            (TreeNode) getTrackList().findNode(panel).getParentNode(), PanelItem.class, (String) null);
                    // Panels are tried in the order TreeQueries returns them. The first one whose
                    // frame is shown gets the focus; if none is shown, no panel is focused.
                    for (final PanelItem relativePanel : panels)
                    {
                        if (relativePanel == panel)
                        {
                            continue;
                        }
                        final PanelFrame relativeWindow =
                                (PanelFrame) WidgetRegistry.findEnclosing(getDocumentWindow().getPanelView(relativePanel), PanelFrame.class);
                        if (relativeWindow.isShown())
                        {
                            relativeWindow.focus();
                            return;
                        }
                    }
                    return;
                }
            }
        }
    }

    public PanelView getPanelView(Class viewType)
    {
        final PanelItem panel = (PanelItem) findPanel(viewType);
        if (panel == null)
        {
            return null;
        }

        return getDocumentWindow().getPanelView(panel);
    }


    public ArrangerPanelView getArrangerView()
    {
        return (ArrangerPanelView) getPanelView(ArrangerView.class);
    }

    /** The editor the document's tracks are shown in: the arranger view. */
    public ArrangerPanelView getEditor()
    {
        return getArrangerView();
    }

    public ClipEditorView getClipEditorView()
    {
        // Null when the layout has no clip editor panel; getAutomationEditorView and getDeviceView
        // follow the same steps for their panels.
        final ClipEditorPanel panel = (ClipEditorPanel) findPanel(ClipEditorPanel.class);
        if (panel != null)
        {
            return (ClipEditorView) getDocumentWindow().getPanelView(panel);
        }
        return null;
    }


    /** The note editor of the clip editor panel while it has the focus, or null. */
    private com.drarovan.flt.widget.core.timeline.ClipEditorTimeline getFocusedNoteEditor()
    {
        final ClipEditorView editor = getClipEditorView();
        // The clip editor view is looked up on each call, so the answer follows the current layout
        // and focus.
        return editor != null && editor.getNoteEditor().hasFocus() ? editor.getNoteEditor() : null;
    }

    /**
     * Bounces the clips of the document's selection in place: the clip selection's bounce job
     * (AudioClipSelection) renders them and applies its result as one edit once it is done.
     */
    private void bounceSelectedClipsInPlace()
    {
        // Only the Clip items of the selection are collected; with none, no job starts. The job
        // uses the default bounce options.
        final List clips = new ArrayList();
        getDocumentWindow().getDocument().getSelectionList().forEach(item -> {
            if (item instanceof Clip)
            {
                clips.add(item);
            }
        });
        if (!clips.isEmpty())
        {
            new AudioClipSelection(clips, null).start(BounceOptions.getDefault());
        }
    }

    /** Moves the notes selected in the focused note editor by the semitones, as one undo step. */
    private void transposeSelectedNotes(final int semitones)
    {
        final com.drarovan.flt.widget.core.timeline.ClipEditorTimeline editor = getFocusedNoteEditor();
        if (editor != null)
        {
            editor.transposeSelection(semitones);
        }
    }

    /** Deletes the notes selected in the focused note editor, as one undo step. */
    private void deleteSelectedNotes()
    {
        final com.drarovan.flt.widget.core.timeline.ClipEditorTimeline editor = getFocusedNoteEditor();
        if (editor != null)
        {
            editor.deleteSelection();
        }
    }

    public AutomationEditorView getAutomationEditorView()
    {
        final TrackView panel = (TrackView) findPanel(TrackView.class);
        if (panel != null)
        {
            return (AutomationEditorView) getDocumentWindow().getPanelView(panel);
        }
        return null;
    }

    public DevicePanelView getDeviceView()
    {
        final DeviceView panel = (DeviceView) findPanel(DeviceView.class);
        if (panel != null)
        {
            return (DevicePanelView) getDocumentWindow().getPanelView(panel);
        }
        return null;
    }

    /** The view of this controller's document: the one that is saved and closed (getSessionView). */
    public AbstractDocumentView getView()
    {
        return getSessionView();
    }

    public PanelView getView(final PanelItem panel)
    {
        assert Assertions3.check(panel != null);

        return getDocumentWindow().getPanelView(panel);
    }

    public void selectLayout(int index)
    {
        final TrackList layout = getTrackList();
        getDocumentWindow().getWindowSettings().getViewSettings(layout)
                .setCurrentLayout(layout.getItem(index - 1));

    }

    public void toggleMaximizedLayout()
    {
        // Makes the maximized item the current layout; with no maximized item, nothing changes.
        final TrackList layout = getTrackList();
        final TrackItem track = layout.getMaximizedItem();
        if (track != null)
        {
            getDocumentWindow().getWindowSettings().getViewSettings(layout)
                    .setCurrentLayout(track);

        }
    }

    public void toggleAutomationLanes()
    {
        // Flips automation-lane visibility on the active view's timeline; toggleGridVisible flips
        // the grid the same way.
        final ArrangerTimelineView timelineView = getCurrentDocumentView().getTimelineView();
        timelineView.setAutomationLanesShown(!timelineView.areAutomationLanesShown());

    }

    public void toggleGridVisible()
    {
        final ArrangerTimelineView timelineView = getCurrentDocumentView().getTimelineView();
        timelineView.setGridVisible(!timelineView.isGridVisible());
    }

    public ProjectDocument getDocument()
    {
        // The document made active in init, read again on each call.
        return ActiveDocument.get();
    }

    /**
     * Created on first use by getBrowserState.
     */
    private BrowserState browserState;

    /** The state of the view's browser; it opens at the active document. */
    public BrowserState getBrowserState()
    {
        // Created lazily with an empty list, then pointed at the active document whenever its
        // location differs from that document.
        if (browserState == null)
        {
            browserState = new BrowserState(java.util.Collections.emptyList());
        }
        if (browserState.getLocation() != getDocument())
        {
            browserState.setLocation(getDocument());
        }
        return browserState;
    }

    private DocumentView getCurrentDocumentView()
    {
        // The view of the active document, read again on each call.
        return ActiveDocument.get().getDocumentView();
    }

    // ProjectPage: the controller is the page the main window shows for its project.

    @Override
    public Component getContent()
    {
        return this;
    }

    /** The status area beside the page (the status panel, or the mapping bar while mapping). */
    @Override
    public Component getSessionContent()
    {
        // The action panel, which holds either the status panel or the mapping bar.
        return actionPanel;
    }

    @Override
    public AbstractDocumentView getProjectView()
    {
        return getSessionView();
    }

    /** The host of the floating panels of the window this controller shows its document in. */
    public ClipPanelHost getPanelHost()
    {
        return mainWindow.getPanelHost();
    }

    @Override
    public ControlSurfaceHost getTarget()
    {
        return controlSurfaceHost;
    }

    @Override
    public void clearState()
    {
        // Clearing the page's state means clearing the editors' capabilities.
        clearCapabilities();
    }

    public void clearCapabilities()
    {
        final ClipEditorView arranger = getClipEditorView();
        if (arranger != null)
        {
            arranger.clearCapabilities();
        }

        final AutomationEditorView mixer = getAutomationEditorView();
        if (mixer != null)
        {
            mixer.clearCapabilities();
        }
    }
    public void setCapabilities(final EditCapabilities activeCaps)
    {
        final ClipEditorView arranger = getClipEditorView();
        if (arranger != null)
        {
            arranger.setCapabilities(activeCaps);
        }

        final AutomationEditorView mixer = getAutomationEditorView();
        if (mixer != null)
        {
            mixer.setCapabilities(activeCaps);
        }
    }

    @Override
    protected void onFocusWidgetChanged(Widget contentPanel)
    {
        // Every focus change schedules a focus-context refresh instead of rebuilding the context
        // at once.
        super.onFocusWidgetChanged(contentPanel);

        scheduleFocusContextRefresh();
    }

    private void scheduleFocusContextRefresh()
    {
        // refreshPending merges calls: several focus changes before the scheduled run give one
        // refresh, and a new one can be scheduled only after refreshFocusContext has cleared the
        // flag.
        if (!refreshPending)
        {
            refreshPending = true;

            UiScheduler.get().runLater(this::refreshFocusContext);
        }
    }

    private void refreshFocusContext()
    {
        // A disposed controller skips the refresh and leaves refreshPending set, so no further
        // refresh is scheduled.
        if (!isDisposed())
        {
            refreshPending = false;

            // The new context is built from the widget focused when the refresh runs, not when it
            // was scheduled.
            setFocusContext(
                    createFocusContext()
            );
        }
    }

    @Override
    protected void onFocusContextChanged(FocusContext toolbar)
    {
        // After the base handles the change, refreshListener subscribes to the new context, so its
        // changes refresh the context actions. If pendingActivity is set, its subscription is
        // removed and it is activated, unless the parent focus context has an ActionHandlerScope
        // ancestor. Finally, the context actions and the follow controller are read again.
        super.onFocusContextChanged(toolbar);

        if (toolbar != null)
        {
            toolbar.getChangeNotifier().addListener(refreshListener);
        }

        if (pendingActivity != null)
        {
            pendingActivity.getChangeNotifier().removeListener(refreshListener);

            final FocusContext step = parentFocusContext;

            final boolean handlesActions;
            // handlesActions is true only when a parent focus context exists and an
            // ActionHandlerScope encloses it.
            if (step != null && step.findAncestor(ActionHandlerScope.class) != null)
            {
                handlesActions = true;
            } else
            {
                handlesActions = false;
            }

            if (!handlesActions)
            {
                activateFocusContext(pendingActivity);
            }
        }

        // Both refreshes read pendingActivity and yield null when it is null.
        refreshContextActions();
        refreshControllers();
    }

    private void refreshControllers()
    {
        refreshPlaybackFollowController();
    }

    private void refreshPlaybackFollowController()
    {
        setPlaybackFollowController(findPlaybackFollowController());
    }

    private PlaybackFollowController findPlaybackFollowController()
    {
        if (pendingActivity == null)
        {
            return null;
        }
        return pendingActivity.getPlaybackFollowController();
    }

    private void refreshContextActions()
    {
        updateContextActions();
    }

    private void updateContextActions()
    {
        setContextActions(findContextActions());
    }

    private ContextActions findContextActions()
    {
        if (pendingActivity == null)
        {
            return null;
        }
        return pendingActivity.getContextActions();
    }

    private FocusContext createFocusContext()
    {
        return FocusContext.create(getFocusedWidget(), this);
    }

    @Override
    protected void onPlaybackFollowControllerChanged(final PlaybackFollowController configAction)
    {
        super.onPlaybackFollowControllerChanged(configAction);

        if (configAction != null)
        {
            detachFollowListener(configAction);
        }

        if (playbackFollowController != null)
        {
            attachFollowListener(playbackFollowController);
        }
    }

    private void attachFollowListener(PlaybackFollowController configAction)
    {
        // nameHandler is kept in a field, so detachFollowListener removes the same instance it
        // added; a follow-setting change then schedules a focus-context refresh.
        configAction.getFollowSetting().addListener(nameHandler);
    }

    private void detachFollowListener(PlaybackFollowController configAction)
    {
        configAction.getFollowSetting().removeListener(nameHandler);
    }

    public ActionMenu getContextMenu(final ContextActions configAction, final ActionDef[] actions)
    {
        // Caches one menu per ContextActions. The first call builds it with that call's title and
        // actions and populates it as a menu (false); later calls return the cached menu and
        // ignore the actions argument. dispose disposes every cached menu.
        ActionMenu settings = (ActionMenu) actionSetsByKey.get(configAction);
        if (settings == null)
        {
            settings = ActionMenu.createForContext(
                    StudioApplication.getInstance().getServices().getActionManager(), configAction.getTitle(), actions);
            configAction.populate(settings, this, false);
            actionSetsByKey.put(configAction, settings);
        }

        return settings;
    }

    public ActionMenu getContextToolbar(final ContextActions configAction, final ActionDef[] actions)
    {
        // The same cache for toolbars, kept in a separate map and populated with true.
        ActionMenu settings = (ActionMenu) actionSetsByName.get(configAction);
        if (settings == null)
        {
            settings = ActionMenu.createForContext(
                    StudioApplication.getInstance().getServices().getActionManager(), configAction.getTitle(), actions);
            configAction.populate(settings, this, true);
            actionSetsByName.put(configAction, settings);
        }

        return settings;
    }

    public void toggleAutomationShownForAllTracks()
    {
        getDocument().getDocumentView().getTrackGroup().toggleAutomationShown();
    }

    public void toggleExistingAutomationShownForAllTracks()
    {
        getDocument().getDocumentView().getTrackGroup().toggleExistingAutomationShown();
    }

    public void toggleTopLevelTrackGroupsExpanded()
    {
        getDocument().getDocumentView().getTrackGroup().toggleTopLevelGroupsExpanded();
    }

    public void toggleAllTrackGroupsExpanded()
    {
        getDocument().getDocumentView().getTrackGroup().toggleAllGroupsExpanded();
    }

    public void selectObjectSelectionTool()
    {
        // Reads the active timeline view and its tool set, and selects the object selection tool
        // through TimelineGridSnap only when the set supports it there. The time selection,
        // create, erase and cut tool methods follow the same steps.
        TimelineView t = getActiveTimelineView();
        ToolSet mod = t.getTools();
        if (mod.supportsObjectSelectionTool(t))
        {
            TimelineGridSnap.selectTool(this, t, mod.getObjectSelectionTool());
        }

    }

    public void selectTimeSelectionTool()
    {
        TimelineView t = getActiveTimelineView();
        ToolSet mod = t.getTools();
        if (mod.supportsTimeSelectionTool(t))
        {
            TimelineGridSnap.selectTool(this, t, mod.getTimeSelectionTool());
        }

    }

    public void selectCreateTool()
    {
        TimelineView t = getActiveTimelineView();
        ToolSet mod = t.getTools();
        if (mod.supportsCreateTool(t))
        {
            TimelineGridSnap.selectTool(this, t, mod.getCreateTool());
        }

    }

    public void selectEraseTool()
    {
        TimelineView t = getActiveTimelineView();
        ToolSet mod = t.getTools();
        if (mod.supportsEraseTool(t))
        {
            TimelineGridSnap.selectTool(this, t, mod.getEraseTool());
        }

    }

    public void selectCutTool()
    {
        TimelineView t = getActiveTimelineView();
        ToolSet mod = t.getTools();
        if (mod.supportsCutTool(t))
        {
            TimelineGridSnap.selectTool(this, t, mod.getCutTool());
        }

    }

    private TimelineView getActiveTimelineView()
    {
        // Prefers the timeline added with addTimeline, then the one set by setFocusedTimeline,
        // which must lie inside this controller, then the timeline of the active document's view.
        if (timelineTool != null)
        {
            return timelineTool.getModel().getTimelineView();
        } else if (pendingTimelineTool != null)
        {
            assert Assertions3.check(pendingTimelineTool.isDescendantOf(this));

            return pendingTimelineTool.getModel().getTimelineView();
        }

        return ActiveDocument.get().getDocumentView().getTimelineView();
    }

    public void addTimeline(SplitTool tool)
    {
        // One timeline at a time: adding asserts that none is held, and removeTimeline asserts
        // that it removes the one that was added.
        assert Assertions3.check(tool != null);

        assert Assertions3.check(timelineTool == null);

        timelineTool = tool;
    }

    public void removeTimeline(SplitTool tool)
    {
        assert Assertions3.check(tool != null);

        assert Assertions3.check(timelineTool == tool);

        timelineTool = null;
    }

    public void setFocusedTimeline(SplitTool tool)
    {
        // Only sets pendingTimelineTool; getActiveTimelineView falls back to it whenever no
        // timeline is added.
        assert Assertions3.check(tool != null);

        pendingTimelineTool = tool;
    }

    private void forEachSelectedTrack(Consumer<TrackBase> consumer)
    {
        // With no tracks selected, the consumer gets the primary track if there is one; otherwise
        // it gets each selected track in the list's order.
        final TrackSelection trackHeaderSelection = getDocument().getDocumentView().getTrackSelection();
        if (trackHeaderSelection.getSelectedCount() == 0)
        {
            final TrackBase track = trackHeaderSelection.getPrimaryTrack();
            if (track != null)
            {
                consumer.accept(track);
            }
        } else
        {
            for (final TrackBase track : (List<TrackBase>) trackHeaderSelection.getSelectedTracks())
            {
                consumer.accept(track);
            }
        }
    }

    @Override
    public void checkInvariants() throws InvariantFailedException
    {
        super.checkInvariants();

        assert Assertions3.check(pendingActivity == createFocusContext());

        assert Assertions3.check(contextActions == findContextActions());

        assert Assertions3.check(playbackFollowController == findPlaybackFollowController());
    }

    public void showActivity()
    {
        // Marks the slider active, starts the animation and records the time hideActivity measures
        // against. It needs createStatusBar to have created slider and activityTimer.
        slider.setActive(true);
        activityTimer.startAnimation();
        lastActivityTime = System.currentTimeMillis();
    }

    private void hideActivity()
    {
        // Keeps the activity visible for at least 500 ms after the last showActivity. If it was
        // shown at 1000 and the hide comes at 1200, delay = 500 - 200 = 300, so the hide runs at
        // 1500. If showActivity ran again in between, lastActivityTime has changed and the delayed
        // hide does nothing.
        final long SHOW_DELAY = 500;
        final long now = System.currentTimeMillis();
        if (now >= lastActivityTime + SHOW_DELAY)
        {
            slider.setActive(false);
            activityTimer.stopAnimation();
        } else
        {
            final long delay = SHOW_DELAY - (now - lastActivityTime);
            assert Assertions3.checkTiming(delay > 0);
            assert Assertions3.checkTiming(delay < SHOW_DELAY);

            // Captured so the delayed task can tell whether a newer showActivity has come in
            // since.
            final long activityTime = lastActivityTime;
            UiScheduler.get().runDelayed(() ->
            {
                if (lastActivityTime == activityTime)
                {
                    slider.setActive(false);
                    activityTimer.stopAnimation();
                }
            }, delay);
        }
    }

    public ProgressSlider getSlider()
    {
        return slider;
    }

    /**
     * The registry listeners are fields, so addRegistryListener adds the same instances each time
     * it runs.
     */
    private final RegistryListener trackListListener = new TrackListRegistryListener(this);
    private final RegistryListener chainListener = new ChainRegistryListener(this);
    private final RegistryListener deviceListener = new DeviceRegistryListener(this);
    private final RegistryListener clipListener = new ClipRegistryListener(this);

    /**
     * Set while a focus-context refresh is scheduled and not yet run.
     */
    private boolean refreshPending;
    /**
     * The timeline added by addTimeline; pendingTimelineTool holds the last one passed to
     * setFocusedTimeline.
     */
    private SplitTool timelineTool;
    private SplitTool pendingTimelineTool;
    /**
     * Set by createTopPanel or createStatusBar; shown in the action panel whenever no mapping is
     * in progress.
     */
    private StatusPanel statusPanel;

    /**
     * Created with the controller, so createTopPanel, createStatusBar and onMappingChanged all
     * fill the same panel.
     */
    private ActionPanel actionPanel = ActionPanel.create();

    private final ControlSurfaceHost controlSurfaceHost = new ControlSurfaceHost();

    /**
     * Null unless createStatusBar has run; the status-source listeners are attached only when it
     * is set.
     */
    private StatusDisplay statusDisplay;

    /**
     * The listeners are kept in fields, so dispose and detachStatusSource remove the same
     * instances they added.
     */
    private final ValueChangeListener selectionHandler = omh1 -> onMappingChanged((ValuePair3) omh1);

    private final ValueChangeListener undoRedoHandler = omh1 -> updateExpressionBindings();

    /**
     * The document the undo and redo listeners were added to; null after dispose.
     */
    private ProjectDocument undoRedoDocument;

    /**
     * Refreshes the context actions when the current focus context reports a change.
     */
    private final EventListener refreshListener = o -> refreshContextActions();

    private ValueChangeListener nameHandler = omh1 -> onFollowChanged((ValuePair3) omh1);

    private MainWindow mainWindow;

    private ActionMenu trackActions;
    private ActionMenu sceneActions;

    /**
     * Context menus cached by getContextMenu; actionSetsByName caches the toolbars, and is also
     * keyed by ContextActions.
     */
    private final Map actionSetsByKey = new HashMap<>();

    private final Map actionSetsByName = new HashMap<>();

    /**
     * Set by createStatusBar, as activityTimer is; lastActivityTime is set by showActivity.
     */
    private ProgressSlider slider = null;

    private ValueChangeListener trackNameHandler = omh1 -> onTrackNameChanged((ValuePair3) omh1);

    private ValueChangeListener sceneNameHandler = omh1 -> onSceneNameChanged((ValuePair3) omh1);

    private ValueChangeListener colorHandler = omh1 -> onColorChanged((ValuePair3) omh1);

    private long lastActivityTime;
    private OverlayPanel activityTimer;


    private void onColorChanged(ValuePair3 omh1)
    {
        hideActivity();
        statusDisplay.setColor((DisplayColor) omh1.getNewValue());
    }

    private void onSceneNameChanged(ValuePair3 omh1)
    {
        hideActivity();
        statusDisplay.setSceneName((String) omh1.getNewValue());
    }

    private void onTrackNameChanged(ValuePair3 omh1)
    {
        hideActivity();
        statusDisplay.setTrackName((String) omh1.getNewValue());
    }

    private void onFollowChanged(ValuePair3 omh1)
    {
        scheduleFocusContextRefresh();
    }

    private void onMappingChanged(ValuePair3 omh1)
    {
        // A null new value means no mapping is in progress and brings back the status panel; any
        // target gets a new mapping bar.
        MappingTarget mapping
                = (MappingTarget) omh1.getNewValue();
        if (mapping == null)
        {
            actionPanel.setContent((EditorStyle) statusPanel);
        } else
        {
            actionPanel.setContent(createMappingBar(mapping));
        }
    }

    private Widget createWindowExtension(Boolean isRootPanel)
    {
        // The transport toolbar; the root-panel flag comes from the root panel slot's bound
        // property.
        return TransportToolbar.create(this, mainWindow, isRootPanel.booleanValue());
    }

    // Actions that StudioApplication registers, binds and routes under these ids.
    public static final ActionDef NWx = new ActionDef("NWx", documentCategory, false);
    public static final ActionDef Lu3 = new ActionDef("Lu3", documentCategory, false);
    public static final ActionDef GvI = new ActionDef("GvI", documentCategory, false);
    public static final ActionDef iM2 = new ActionDef("iM2", documentCategory, false);
    public static final ActionDef KL1 = new ActionDef("KL1", documentCategory, false);
    public static final ActionDef mdO = new ActionDef("mdO", documentCategory, false);
    public static final ActionDef Ei3 = new ActionDef("Ei3", documentCategory, false);
    public static final ActionDef iS1 = new ActionDef("iS1", documentCategory, false);
    public static final ActionDef qDJ = new ActionDef("qDJ", documentCategory, false);
    public static final ActionDef vnQ = new ActionDef("vnQ", documentCategory, false);
    public static final ActionDef TBI = new ActionDef("TBI", documentCategory, false);
    public static final ActionDef DWy = new ActionDef("DWy", documentCategory, false);
    public static final ActionDef xpJ = new ActionDef("xpJ", documentCategory, false);
    public static final ActionDef ARA = new ActionDef("ARA", documentCategory, false);
    public static final ActionDef aNN = new ActionDef("aNN", documentCategory, false);
    public static final ActionDef iWf = new ActionDef("iWf", documentCategory, false);
    public static final ActionDef ik = new ActionDef("ik", documentCategory, false);
    public static final ActionDef TnH = new ActionDef("TnH", documentCategory, false);
    public static final ActionDef LDJ = new ActionDef("LDJ", documentCategory, false);
    public static final ActionDef jb = new ActionDef("jb", documentCategory, false);
    public static final ActionDef CEc = new ActionDef("CEc", documentCategory, false);
    public static final ActionDef QkU = new ActionDef("QkU", documentCategory, false);
    public static final ActionDef xgG = new ActionDef("xgG", documentCategory, false);
    public static final ActionDef JfY = new ActionDef("JfY", documentCategory, false);
    public static final ActionDef HoG = new ActionDef("HoG", documentCategory, false);
    public static final ActionDef iBE = new ActionDef("iBE", documentCategory, false);
    public static final ActionDef l1x = new ActionDef("l1x", documentCategory, false);
    public static final ActionDef hBv = new ActionDef("hBv", documentCategory, false);
    public static final ActionDef HcH = new ActionDef("HcH", documentCategory, false);
    public static final ActionDef tYz = new ActionDef("tYz", documentCategory, false);
    public static final ActionDef EE = new ActionDef("EE", documentCategory, false);
    public static final ActionDef zeP = new ActionDef("zeP", documentCategory, false);
    public static final ActionDef Hrt = new ActionDef("Hrt", documentCategory, false);
    public static final ActionDef Nh3 = new ActionDef("Nh3", documentCategory, false);
    public static final ActionDef LGg = new ActionDef("LGg", documentCategory, false);
    public static final ActionDef AtK = new ActionDef("AtK", documentCategory, false);
    public static final ActionDef Rkw = new ActionDef("Rkw", documentCategory, false);
    public static final ActionDef y1B = new ActionDef("y1B", documentCategory, false);
    public static final ActionDef P1f = new ActionDef("P1f", documentCategory, false);
    public static final ActionDef Ma1 = new ActionDef("Ma1", documentCategory, false);
    public static final ActionDef sdK = new ActionDef("sdK", documentCategory, false);
    public static final ActionDef TRA = new ActionDef("TRA", documentCategory, false);
    public static final ActionDef cxk = new ActionDef("cxk", documentCategory, false);
    public static final ActionDef xvS = new ActionDef("xvS", documentCategory, false);
    public static final ActionDef mBe = new ActionDef("mBe", documentCategory, false);
    public static final ActionDef WAq = new ActionDef("WAq", documentCategory, false);
    public static final ActionDef Nh2 = new ActionDef("Nh2", documentCategory, false);
    public static final ActionDef VJ = new ActionDef("VJ", documentCategory, false);
    public static final ActionDef veh = new ActionDef("veh", documentCategory, false);
    public static final ActionDef Yc = new ActionDef("Yc", documentCategory, false);
    public static final ActionDef CJa = new ActionDef("CJa", documentCategory, false);
    public static final ActionDef Hht = new ActionDef("Hht", documentCategory, false);
    public static final ActionDef Tw = new ActionDef("Tw", documentCategory, false);
    public static final ActionDef Lum = new ActionDef("Lum", documentCategory, false);
    public static final ActionDef Adz = new ActionDef("Adz", documentCategory, false);
    public static final ActionDef jTj = new ActionDef("jTj", documentCategory, false);
    public static final ActionDef XBB = new ActionDef("XBB", documentCategory, false);
    public static final ActionDef hSY = new ActionDef("hSY", documentCategory, false);
    public static final ActionDef je = new ActionDef("je", documentCategory, false);
    public static final ActionDef hj = new ActionDef("hj", documentCategory, false);
    public static final ActionDef i11 = new ActionDef("i11", documentCategory, false);
    public static final ActionDef aRA = new ActionDef("aRA", documentCategory, false);
    public static final ActionDef sh = new ActionDef("sh", documentCategory, false);
    public static final ActionDef KIK = new ActionDef("KIK", documentCategory, false);
    public static final ActionDef qhP = new ActionDef("qhP", documentCategory, false);
    public static final ActionDef QE2 = new ActionDef("QE2", documentCategory, false);
    public static final ActionDef xQZ = new ActionDef("xQZ", documentCategory, false);
    public static final ActionDef gnQ = new ActionDef("gnQ", documentCategory, false);
    public static final ActionDef Zcf = new ActionDef("Zcf", documentCategory, false);
    public static final ActionDef Cvx = new ActionDef("Cvx", documentCategory, false);
    public static final ActionDef FwM = new ActionDef("FwM", documentCategory, false);
    public static final ActionDef ObP = new ActionDef("ObP", documentCategory, false);
    public static final ActionDef fxt = new ActionDef("fxt", documentCategory, false);
    public static final ActionDef RjZ = new ActionDef("RjZ", documentCategory, false);
    public static final ActionDef Wmh = new ActionDef("Wmh", documentCategory, false);
    public static final ActionDef GHg = new ActionDef("GHg", documentCategory, false);
    public static final ActionDef mdp = new ActionDef("mdp", documentCategory, false);
    public static final ActionDef BXR = new ActionDef("BXR", documentCategory, false);
    public static final ActionDef xyf = new ActionDef("xyf", documentCategory, false);
    public static final ActionDef VCM = new ActionDef("VCM", documentCategory, false);
    public static final ActionDef W2w = new ActionDef("W2w", documentCategory, false);
    public static final ActionDef ZXd = new ActionDef("ZXd", documentCategory, false);
    public static final IndexedActionDef aOV = new IndexedActionDef("aOV", documentCategory, false, 40);
    public static final IndexedActionDef TN = new IndexedActionDef("TN", documentCategory, false, 40);
    public static final IndexedActionDef oVK = new IndexedActionDef("oVK", documentCategory, false, 40);
    public static final IndexedActionDef TNK = new IndexedActionDef("TNK", documentCategory, false, 40);
    public static final ActionDef wI1 = new ActionDef("wI1", documentCategory, false);
    public static final ActionDef aLe = new ActionDef("aLe", documentCategory, false);
    public static final ActionDef OgQ = new ActionDef("OgQ", documentCategory, false);
    public static final ActionDef W3A = new ActionDef("W3A", documentCategory, false);
    public static final ActionDef rdZ = new ActionDef("rdZ", documentCategory, false);
    public static final ActionDef s3t = new ActionDef("s3t", documentCategory, false);
    public static final ActionDef qXU = new ActionDef("qXU", documentCategory, false);
    public static final ActionDef XzL = new ActionDef("XzL", documentCategory, false);
    public static final ActionDef CB = new ActionDef("CB", documentCategory, false);
    public static final ActionDef Dl = new ActionDef("Dl", documentCategory, false);
    public static final ActionDef EuJ = new ActionDef("EuJ", documentCategory, false);
    public static final ActionDef sl = new ActionDef("sl", documentCategory, false);
    public static final ActionDef vub = new ActionDef("vub", documentCategory, false);
    public static final ActionDef EPD = new ActionDef("EPD", documentCategory, false);
    public static final ActionDef yKb = new ActionDef("yKb", documentCategory, false);
    public static final ActionDef TSS = new ActionDef("TSS", documentCategory, false);
    public static final ActionDef M1 = new ActionDef("M1", documentCategory, false);
    public static final ActionDef vnO = new ActionDef("vnO", documentCategory, false);
    public static final ActionDef Ez = new ActionDef("Ez", documentCategory, false);
    public static final ActionDef bJ2 = new ActionDef("bJ2", documentCategory, false);
    public static final ActionDef eWV = new ActionDef("eWV", documentCategory, false);
    public static final ActionDef nvo = new ActionDef("nvo", documentCategory, false);
    public static final ActionDef uhq = new ActionDef("uhq", documentCategory, false);
    public static final ActionDef baM = new ActionDef("baM", documentCategory, false);
    public static final ActionDef Imf = new ActionDef("Imf", documentCategory, false);
    public static final ActionDef cIO = new ActionDef("cIO", documentCategory, false);
    public static final ActionDef fAv = new ActionDef("fAv", documentCategory, false);
    public static final ActionDef rGe = new ActionDef("rGe", documentCategory, false);
    public static final ActionDef Aml = new ActionDef("Aml", documentCategory, false);
    public static final ActionDef e1p = new ActionDef("e1p", documentCategory, false);
    public static final ActionDef diR = new ActionDef("diR", documentCategory, false);
    public static final ActionDef sUU = new ActionDef("sUU", documentCategory, false);
    public static final ActionDef iN = new ActionDef("iN", documentCategory, false);
    public static final ActionDef lkU = new ActionDef("lkU", documentCategory, false);
    public static final ActionDef wkU = new ActionDef("wkU", documentCategory, false);

    /**
     * Registered with addAction in activate, beside the grid-snap actions.
     */
    public static final ActionDef TOGGLE_GRID_SNAPPING = new ToggleActionDef("toggle_grid_snapping", documentCategory, false);

    /** Starts the audio export of the project in this controller's main window. */
    public void exportAudio()
    {
        StudioApplication.getInstance().startExport(mainWindow);
    }

    /** Clears the edit capability flags of the page's editors (a shown document starts without any). */
    @Override
    public void resetFlags()
    {
        clearCapabilities();
    }

    /** Clears what is selected in the active document (its clip, device and track selection). */
    public void resetSelection()
    {
        final ProjectDocument document = getDocument();
        // With no active document there is nothing to clear.
        if (document != null) {
            document.clearSelection();
        }
    }

    /** The modulation target the view maps onto: its document session's primary target, or null. */
    public ModulationTarget getModulationTarget()
    {
        final ProjectDocument document = getDocument();
        // Null when no document is active.
        return document != null ? document.getSession().getPrimaryTarget() : null;
    }

    /** The model of the document this controller shows (its session view). */
    public DocumentViewModel getDocumentView()
    {
        return getView();
    }

    /** The look the controller's document views draw with, from the controller's theme. */
    public Skin getSkin()
    {
        // Builds a new skin from the current theme on every call: background, text, accent and
        // secondary text colours, with the divider colour passed for both of the skin's remaining
        // values.
        final com.drarovan.flt.widget.theme.Theme theme = getTheme();
        final SkinColors colors = new SkinColors(theme.getPanelBackground(), theme.getTextColor(),
            theme.getAccentColor(), theme.getSecondaryTextColor());
        return new Skin(colors, theme.getDividerColor(), theme.getDividerColor());
    }

    /** The toolbar's Add menu: the actions that create tracks and scenes (trackActions). */
    public ActionMenu getAddMenu()
    {
        return trackActions;
    }

    /** The toolbar's Edit menu: undo, the clipboard actions and paging (sceneActions). */
    public ActionMenu getEditMenu()
    {
        return sceneActions;
    }

    /** The items of the document's toolbar strip (a List of ToolbarItem); the strip follows this value. */
    private final SimpleValue toolbarItems = new SimpleValue(java.util.Collections.emptyList());

    public Listenable toolbarItems()
    {
        return toolbarItems;
    }

    /**
     * The panel that has the focus: the focused widget when it shows a document, else the nearest
     * of its ancestors that does; null when nothing has the focus or it lies in no such panel.
     */
    public DocumentPanel getFocusedPanel()
    {
        final Object focused = getFocusedWidget();
        if (focused instanceof DocumentPanel)
        {
            return (DocumentPanel) focused;
        }
        return focused instanceof Component ? ((Component) focused).findAncestor(DocumentPanel.class) : null;
    }

    /** Opens (shows) or closes (hides) the document's page; a new page is opened as it is added. */
    public void setOpen(final boolean open)
    {
        setVisible(open);
    }

    /** The modulation mappings chosen as source and as target in this document view; null when none is. */
    private ModulationMapping sourceMapping;
    private ModulationMapping targetMapping;

    public ModulationMapping getSourceMapping()
    {
        return sourceMapping;
    }

    public ModulationMapping getTargetMapping()
    {
        return targetMapping;
    }

    private SlotModel slotModel;

    /** The model of the slot the controller works on, or null when it has none. */
    public SlotModel getSlotModel()
    {
        return slotModel;
    }
}
