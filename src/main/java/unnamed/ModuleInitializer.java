/*
 * Registers each selection, singleton and action type by calling its static register method in a
 * fixed sequence. With assertions enabled, it then checks that every track of the running
 * application resolves through TrackResolver. The check depends on all registrations having run
 * first, which is why it is the last step of registerAll.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

public class ModuleInitializer {

	public static void registerAll() {
		ArrangerOverviewEventSelection.register();
		ArrangerDetailAutomationSelection.register();
		ArrangerClipSelection.register();
		ArrangerTrackSelection.register();
		ArrangerMarkerSelection.register();
		AutomationPointSelection.register();
		AudioEventSelectionKind.register();
		ViewSingleton.register();
		NoteSelection.register();
		NoteExpressionSelection.register();
		LauncherSlotSelection.register();
		CueMarkerSelection.register();
		ClipSingleton.register();
		SceneSelection.register();
		TrackHeaderSelection.register();
		LauncherClipSelectionType.register();
		ArrangerLoopRegionSelection.register();
		LoopRegionSingleton.register();
		TimeSignatureSelection.register();
		TempoSelection.register();
		GrooveSelection.register();
		MixerChannelSelection.register();
		MixerSingleton.register();
		SendSelection.register();
		FxZoneActions.register();
		ArrangerSelection.register();
		AudioEditorSelection.register();
		ClipContentSelection.register();
		ModulatorSelection.register();
		TrackBankSingleton.register();
		MenuKind.register();
		PanelSelection.register();
		BrowserSelection.register();
		DeviceChainSlotSelector.register();
		DeviceParameterSelection.register();
		DeviceLayerSelector.register();
		DeviceSelection.register();
		DevicePageSelection.register();
		DrumPadSelection.register();
		MultiSampleZoneSelection.register();
		SampleSelection.register();
		MultiSampleZoneActions.register();
		DefaultDeviceChain.register();
		NoteEditorChannelSelection.register();
		ServiceSingleton.register();
		ArrangerOverviewTimeSelection.register();
		ControllerSelection.register();
		RemoteControlSelection.register();
		MacroSelection.register();
		ModulationRoutingSelection.register();
		NoteEditorSelection.register();
		VelocitySelection.register();
		ExpressionLaneSelection.register();
		PianoRollSelection.register();
		GridSelection.register();
		ProjectSelection.register();
		LauncherSceneSelection.register();
		KeyboardSelection.register();
		PreferencesSelection.register();
		DashboardSelection.register();
		InspectorSelection.register();
		StatusBarSelection.register();
		LayoutSelection.register();
		EmptySelection.register();
		FallbackSelection.register();
		// Because verifyTemplates is called inside an assertion, it does not run at all when
		// assertions are disabled, and track resolution then goes unchecked.
		assert Invariants.isTrue(verifyTemplates());
	}

	// Every track must resolve once all registrations above have run.
	private static boolean verifyTemplates() {
		// The method always returns true, so a track that fails to resolve is reported by the
		// inner assertion, not by the return value.
		for (final Track t : StudioApplication.getInstance().getTracks().getAll()) {
			assert Invariants.isTrue(TrackResolver.resolve(t) != null);
		}
		return true;
	}

}
