/*
 * Declares the selection kinds that an automation drag action works with and returns them through
 * getSelectionKinds, while subclasses supply the actual drag behaviour.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import unnamed.ArrangerDetailAutomationSelection;
import unnamed.ArrangerOverviewEventSelection;
import unnamed.AutomationClipLauncherSelectionKind;
import unnamed.AutomationClipSelectionKind;
import unnamed.AutomationCurveSelectionKind;
import unnamed.AutomationDetailSelectionKind;
import unnamed.AutomationEventSelectionKind;
import unnamed.AutomationLaneSelectionKind;
import unnamed.MixerSingleton;
import unnamed.SelectionKind;

public abstract class AbstractAutomationDragAction extends MouseDragAction
{
	/**
	 * Nine kinds are listed: arranger overview and detail, automation clip, lane, event, detail
	 * and curve, the clip launcher kind, and the mixer singleton; every call returns the same
	 * array instance.
	 */
	public static final SelectionKind[] SELECTION_KINDS = new SelectionKind[] { ArrangerOverviewEventSelection.getInstance(),
		ArrangerDetailAutomationSelection.getInstance(),
		AutomationClipSelectionKind.getInstance(), AutomationLaneSelectionKind.getInstance(),
		AutomationEventSelectionKind.getInstance(), AutomationDetailSelectionKind.getInstance(),
		MixerSingleton.getInstance(), AutomationClipLauncherSelectionKind.getInstance(),
		AutomationCurveSelectionKind.getInstance() };

	@Override
	public SelectionKind[] getSelectionKinds()
	{
		return SELECTION_KINDS;
	}
}
