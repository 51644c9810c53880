/*
 * Pencil drag that draws clips on a clip lane. applyRange shows a preview through the lane's draw
 * target, and drawRange draws into the selection's edit group after resetting it.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.ClipLaneWidget;

import unnamed.AppContext;
import unnamed.ClipDrawTarget;
import unnamed.ClipPreviewTarget;
import unnamed.Component;
import unnamed.EditGroup;
import unnamed.InputModifiers;

public class PencilDrawClipDragAction extends BaseDrawDragAction
{
	public PencilDrawClipDragAction(final double originalY)
	{
		super(originalY);
	}

	@Override
	public String getSecondaryHint(final double x, final double y, final InputModifiers modifiers)
	{
		return AppContext.localize("mouse.pencil.draw_clip.desc");
	}

	public ClipLaneWidget getPencilWidget()
	{
		// Assumes the timeline context is a ClipLaneWidget; the cast throws otherwise.
		return (ClipLaneWidget) super.getTimelineContext();
	}

	@Override
	protected void drawRange(final double time, final double y, final boolean commit)
	{
		final ClipDrawTarget q = getPencilWidget().getDrawTarget();
		final EditGroup undoGroup = getPencilWidget().getSelection().getEditGroup();
		undoGroup.reset();
		q.draw(time, y, undoGroup);
	}

	@Override
	protected void applyRange(final double time, final double y, final boolean commit)
	{
		// Assumes the lane's draw target also implements ClipPreviewTarget.
		final ClipPreviewTarget q = (ClipPreviewTarget) getPencilWidget().getDrawTarget();
		q.drawPreview(time, y);
	}

	@Override
	public AbstractTimelineWidget4 getTimelineContext()
	{
		// Both overrides go through getPencilWidget, which calls super.getTimelineContext(), so
		// they do not recurse.
		return getPencilWidget();
	}

	@Override
	public Component getOwner()
	{
		return getPencilWidget();
	}
}
