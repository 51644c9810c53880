/*
 * Sets a time selection by pointer on its SplitTool, snapping times to the grid and collecting the
 * clips under the dragged rectangle. Two separate flows share anchorTime. startSelection,
 * updateSelection and handleAction act only while startPoint is null. pressSelection,
 * dragSelection and releaseSelection act once pressSelection has stored startPoint. Both flows end
 * by committing the selection view.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.TimelineClip;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.ramona.core.Context2;

import java.util.Iterator;
import java.util.List;

import unnamed.AbstractTool;
import unnamed.ActionResult;
import unnamed.PointerDragEvent;
import unnamed.PointerPressEvent;
import unnamed.PointerReleaseEvent;
import unnamed.TimeSelection;
import unnamed.ToolContext;
import unnamed.ValueSetting;

public class TimeSelectionTool extends AbstractTool {
	TimeSelectionTool(SplitTool widget) {
		super(widget);
	}

	public String getIconPath(ToolContext context) {
		return "tools/time_selection.svg";
	}

	/**
	 * Must run before updateSelection, which reads the press stored here in lastPoint. The range
	 * starts empty at the snapped press time.
	 */
	public void startSelection(PointerPressEvent downEvent, PointerDragEvent dragEvent) {
		lastPoint = downEvent;
		ValueSetting setting = ((SplitTool) getWidget()).getSettings();
		setting.setValue(setting.getValue());
		double time = ((SplitTool) getWidget()).toTime(downEvent.getX());
		time = ((SplitTool) getWidget()).getGrid().snap(time);
		anchorTime = time;
		((SplitTool) getWidget()).getSelectionView().setRange(anchorTime, anchorTime);
	}

	public void updateSelection(PointerDragEvent dragEvent) {
		if (startPoint == null) {
			applyTimeSelection(lastPoint, dragEvent);
		}
	}

	/**
	 * Pixel corners are ordered so the rectangle never has a negative size. A press at 10,20
	 * dragged to 4,30 gives left 4, top 20, right 10 and bottom 30, which is a 6 by 10 rectangle.
	 */
	private void applyTimeSelection(PointerPressEvent downEvent, PointerDragEvent dragEvent) {
		TimeSelection selection = ((SplitTool) getWidget()).getSelectionView();
		double time = ((SplitTool) getWidget()).toTime(dragEvent.getX());
		time = ((SplitTool) getWidget()).getGrid().snap(time);
		// The anchor stays at the press time: anchor 4 dragged back to 2 gives range 2..4, and
		// dragging forward again to 6 gives range 4..6.
		selection.setRange(Math.min(anchorTime, time), Math.max(anchorTime, time));
		long left = (long) Math.min(downEvent.getX(), dragEvent.getX());
		long top = (long) Math.min(downEvent.getY(), dragEvent.getY());
		long right = (long) Math.max(downEvent.getX(), dragEvent.getX());
		long bottom = (long) Math.max(downEvent.getY(), dragEvent.getY());
		// The clip at the top-left corner becomes the selection's context. It is added to the
		// items even when the rectangle search missed it.
		TimelineClip clip = ((SplitTool) getWidget()).findClipAt(left, top);
		selection.setContext((Context2) clip);
		List list = ((SplitTool) getWidget()).findInRect(new LongRectangle(left, top, right - left, bottom - top),
				TimelineClip.class, false, true);

		if (clip != null && !list.contains(clip)) {
			list.add(clip);
		}

		// The item set follows the rectangle: with no clips found it is left empty.
		selection.clearItems();
		if (list.isEmpty()) {
			return;
		}

		Iterator iter = list.iterator();

		while (iter.hasNext()) {
			TimelineClip item = (TimelineClip) iter.next();
			selection.addItem(item.getId());
		}
	}

	/**
	 * Commits and reports an action only while no press-flow selection is held.
	 */
	public ActionResult handleAction(PointerReleaseEvent event, boolean flag) {
		if (startPoint == null) {
			((SplitTool) getWidget()).getSelectionView().commit();
			return ActionResult.HAD_ACTION;
		} else {
			return ActionResult.HAD_NO_ACTION;
		}
	}

	public void pressSelection(PointerPressEvent downEvent) {
		// A second press while a selection is held is ignored, so the anchor stays where the first
		// press put it.
		if (startPoint == null) {
			startPoint = downEvent;
			selecting = true;
			double time = ((SplitTool) getWidget()).toTime(downEvent.getX());
			time = ((SplitTool) getWidget()).getGrid().snap(time);
			anchorTime = time;
			((SplitTool) getWidget()).getSelectionView().setRange(anchorTime, anchorTime);
		}
	}

	public void dragSelection(PointerDragEvent dragEvent) {
		if (startPoint != null) {
			// A drag whose modifiers differ from those of the press leaves the selection
			// unchanged.
			if (startPoint.getModifiers() == dragEvent.getModifiers()) {
				applyTimeSelection(startPoint, dragEvent);
			}
		}
	}

	public ActionResult releaseSelection(PointerReleaseEvent action) {
		if (startPoint != null) {
			// Only a release with the press's modifiers commits and clears startPoint. Any other
			// release keeps the selection held, which keeps the other flow disabled, yet
			// HAD_ACTION is returned either way.
			if (startPoint.getModifiers() == action.getModifiers()) {
				((SplitTool) getWidget()).getSelectionView().commit();
				startPoint = null;
			}
		}

		return ActionResult.HAD_ACTION;
	}

	private double anchorTime = 0.0D;
	private PointerPressEvent startPoint = null;
	private boolean selecting = false;
	private PointerPressEvent lastPoint = null;
}
