/*
 * Drags the end of a loop region on a timeline widget. That region belongs to each selected clip,
 * or, when a content node and preset collection are supplied, to the matching automation content
 * inside the clip. beginEventEditing records the pointer time and the first loop divider of the
 * clicked clip, gathers the loop region of each selected item and opens a loop edit on the
 * widget's loop editor. updateEditEvents snaps each drag time and feeds it to that editor; finish
 * commits and cancel discards. The editor holds the edit between these calls, so begin must come
 * before update, finish or cancel.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.renderer.BaseItemRenderer;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import unnamed.LoopRegion;
import unnamed.PresetCollection;
import unnamed.TimelineItem;
import unnamed.ClipSource2;
import unnamed.SelectionKind;
import unnamed.GestureEvent;
import unnamed.DragEvent;
import unnamed.ClipHolder;
import unnamed.AutomationSource;
import unnamed.PaintTarget;

public class ClipLoopDurationDragAction extends MouseDragAction {

    /**
     * mAtomReference and mAutomationType together pick automation loops in getLoop; if either is
     * null, the clip's own loop is used.
     */
    private final ContentNode mAtomReference;
    private final PresetCollection mAutomationType;
    private final double mClipTime;
    private final AbstractTimelineWidget4 mWidget;
    public double mMouseDownTime;
    /**
     * Time of the first loop divider of the clicked clip, or NaN when that clip is not looped.
     */
    public double mMouseDownEventTime;

    public ClipLoopDurationDragAction(
        final double clipTime, final AbstractTimelineWidget4 timelineWidget4, final ContentNode atomReference,
        final PresetCollection type) {
        mClipTime = clipTime;
        mWidget = timelineWidget4;
        mAtomReference = atomReference;
        mAutomationType = type;
    }

    @Override
    public SelectionKind[] getSelectionKinds() {
        return BaseItemRenderer.defaultPasses;
    }

    @Override
    public boolean appliesChangesImmediately() {
        return false;
    }

    @Override
    public String getTitle() {
        return "Adjust Clip Loop End";
    }

    @Override
    public Set getLocks() {
        return Collections.emptySet();
    }

    public void beginEventEditing(final GestureEvent event, final ClipSource2 selection, final List selections) {
        mMouseDownTime = mWidget.xToTime(event.getX());
        mMouseDownEventTime = getTimeOfFirstLoopDivider((TimelineItem) selection, mClipTime);
        // Items that are neither a TimelineItem nor a ClipHolder, and holders whose item is null,
        // are skipped, so the list can be shorter than selections.
        final List list = new ArrayList(selections.size());
        for (final Object o : selections) {
            if (o instanceof TimelineItem) {
                list.add(getLoop((TimelineItem) o));
            } else if (o instanceof ClipHolder) {
                final PaintTarget grid = ((ClipHolder) o).getItem();
                if (grid != null) {
                    list.add(getLoop(grid));
                }
            }
        }
        mWidget.getLoopEditor().beginEdit(list);
    }

    @Override
    public void finishEventEditing() {
        mWidget.getLoopEditor().commitEdit();
    }

    @Override
    public void cancelEventEditing() {
        mWidget.getLoopEditor().cancelEdit();
    }

    @Override
    public void updateEditEvents(final DragEvent event) {
        // The loop divider time, not the pointer's mouse-down time, is passed as both reference
        // times to the snap.
        final double time = TimelineGridSnap.snapDragTime(event, mMouseDownEventTime, mMouseDownEventTime, mWidget);
        mWidget.getLoopEditor().updateEdit(time);
    }

    @Override
    public NamedDataItem getMouseCursorStyle() {
        return StudioApplication.loopDurationTool;
    }

    /**
     * Example: a clip placed at startTime 10 whose play range starts at 2, with a loop starting at
     * 4 and lasting 8, gives 10 + (4 - 2) + 8 = 20. An unlooped clip gives NaN.
     */
    public final double getTimeOfFirstLoopDivider(final TimelineItem clip, final double startTime) {
        if (isLooped(clip)) {
            final LoopRegion loop = getLoop(clip);
            final double starttime = clip.getContent().getTimeline().getPlayRange().getStartTime();
            return startTime + (loop.getStartTime() - starttime) + loop.getDuration();
        } else {
            return Double.NaN;
        }
    }

    /**
     * Looks up automation in the clip matching the node and type, passing true as given. When it
     * is found, that automation content's loop region is returned; otherwise the clip's own loop
     * is.
     */
    public LoopRegion getLoop(final TimelineItem clip) {
        if (mAtomReference != null && mAutomationType != null) {
            final AutomationSource effect = clip
                .findAutomation(mAtomReference, mAutomationType, true);
            if (effect != null) {
                return clip.getAutomationContent(effect).getLoopRegion();
            }
        }

        return clip.getLoop();
    }

    public final boolean isLooped(final TimelineItem clip) {
        return getLoop(clip).isEnabled();
    }

    /**
     * The generic entry point casts the selection to ClipSource2 and calls the typed overload,
     * which in turn treats the clicked selection as a TimelineItem.
     */
    @Override
    public void beginEventEditing(final GestureEvent event, final Object selection, final List selections) {
        beginEventEditing(event, (ClipSource2) selection, selections);
    }
}
