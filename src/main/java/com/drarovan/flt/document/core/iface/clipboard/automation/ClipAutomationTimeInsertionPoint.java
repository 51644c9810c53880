/*
 * Represents copied automation over a time span on a track and serves as the paste source. When a
 * target insertion point visits it, it builds a command that places the range there. Clip-content
 * targets require compatible node kinds and yield an ArrangerAutomationCommand. Arranger targets
 * yield a ClipAutomationTimeAction without a kind check, while launcher slots and launcher clips
 * get null. Both accepted paths shift the target time back by startOffset minus endOffset and
 * clamp it at zero. They then either collapse the range onto one warped point or keep the target's
 * span length.
 */
package com.drarovan.flt.document.core.iface.clipboard.automation;

import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.PasteFlag;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipLauncherClipInsertionPoint;

import unnamed.AssertUtil2;
import unnamed.CrossingSource;
import unnamed.GridSnap;
import unnamed.HeaderContext;
import unnamed.InsertModifier;
import unnamed.NodeKind;
import unnamed.PaintTarget;
import unnamed.PresetCollection;
import unnamed.Target3;
import unnamed.TrackHandle;
import unnamed.WarpMode2;

public class ClipAutomationTimeInsertionPoint extends ClipAutomationTimeBase
{
  final TrackHandle track;

  public ClipAutomationTimeInsertionPoint(TrackHandle track, double time, double subTime, double warp)
  {
    super(time, subTime, warp);
    // This check only runs with assertions enabled. getContent and getDocument dereference track
    // without any further check.
    assert AssertUtil2.check(track != null);
    this.track = track;
  }

  @Override
  public String describe()
  {
    return "Clip Automation Time";
  }

  @Override
  public ContentNode getContent()
  {
    return track.getNode();
  }

  @Override
  public Target3 createAction(ClipContentAutomationInsertionPoint automationInsertionPoint, HeaderContext context)
  {
    final ContentNode targetContent = automationInsertionPoint.getTrack();
    final ContentNode sourceContent = this.getContent();
    final NodeKind targetKind = targetContent.getKind();
    final NodeKind sourceKind = sourceContent.getKind();
    if (sourceKind == null || targetKind == null || !sourceKind.isCompatibleWith(targetKind))
    {
      return null;
    }
    final ContentNode targetTrack = automationInsertionPoint.getTrack();
    // Copy is forced when the target track is a different object from this point's track handle;
    // this is an identity comparison.
    final int copy = (context.isCopy() || targetTrack != this.track) ? 1 : 0;
    final PaintTarget clip = automationInsertionPoint.getClipSlot();
    final PresetCollection presets = automationInsertionPoint.getEnvelope();
    final GridSnap gridSnap = automationInsertionPoint.getGridSnap();
    // Warping requires both the WARP flag and a grid snap; otherwise the target's span length is
    // kept.
    final int warp = (context.hasFlag(PasteFlag.WARP) && gridSnap != null) ? 1 : 0;
    // Shift the paste position by the copied range's offset, never before zero
    final double time = automationInsertionPoint.getTime() - (this.startOffset - this.endOffset);
    // For example, a target time of 2.0 with startOffset 5.0 and endOffset 1.0 gives 2.0 - 4.0 =
    // -2.0, which is clamped to 0.0.
    final double clampedTime = Math.max(0.0, time);
    // Restates the kind guard above, so it cannot fail once that return has been passed.
    assert AssertUtil2.check(sourceContent.getKind().isCompatibleWith(targetContent.getKind()));
    double startTime;
    double endTime;
    if (warp != 0)
    {
      // When warping, start and end collapse onto the snapped point, giving a zero-length range.
      startTime = gridSnap.snap(clampedTime);
      endTime = startTime;
    }
    else
    {
      startTime = clampedTime;
      // Without warp the end keeps the target's own span. A target from 3.0 to 7.0 pasted at a
      // clamped time of 0.0 gives 0.0 to 4.0.
      endTime = startTime + (automationInsertionPoint.getEndTime() - automationInsertionPoint.getTime());
    }
    WarpMode2 warpMode = automationInsertionPoint.getSelection();
    // The mask ORs the WARP and COPY bits chosen by the two int switches above.
    return new ArrangerAutomationCommand(this, this, automationInsertionPoint, PasteFlag.WARP.getMaskIf(warp != 0) | InsertModifier.COPY.getMaskIf(copy != 0), clip, targetContent, presets, startTime, endTime, warpMode);
  }

  @Override
  public Target3 createAction(ArrangerAutomationInsertionPoint arrangerAutomationInsertionPoint, HeaderContext context)
  {
    final ContentNode content = arrangerAutomationInsertionPoint.getTrack();
    final ProjectDocument document = arrangerAutomationInsertionPoint.getDocument();
    // Unlike the clip-content path, copy here depends only on the context. It is also passed as
    // the action's overwrite argument.
    final boolean copy = context.isCopy() ;
    final CrossingSource crossing = arrangerAutomationInsertionPoint.getSnap();
    final boolean warp = context.hasFlag(PasteFlag.WARP) && crossing != null;
    // Same offset shift and clamp at zero as the clip-content path.
    final double time = arrangerAutomationInsertionPoint.getFromTime() - (this.startOffset - this.endOffset);
    final double clampedTime = Math.max(0.0, time);
    double startTime;
    double endTime;
    if (warp)
    {
      // crossing.map takes the place of grid snapping, and start and end again coincide.
      startTime = crossing.map(clampedTime);
      endTime = startTime;
    }
    else
    {
      startTime = clampedTime;
      endTime = startTime + (arrangerAutomationInsertionPoint.getToTime() - arrangerAutomationInsertionPoint.getFromTime());
    }
    WarpMode2 warpMode = arrangerAutomationInsertionPoint.getSelection();
    return new ClipAutomationTimeAction(this, this, arrangerAutomationInsertionPoint, PasteFlag.WARP.getMaskIf(warp) | InsertModifier.COPY.getMaskIf(copy), document, content, startTime, endTime, copy, warpMode);
  }

  @Override
  public Target3 createAction(ClipLauncherAutomationSlotInsertionPoint clipLauncherAutomationSlotInsertionPoint, HeaderContext context)
  {
    // No action is built for launcher automation slots.
    return null;
  }

  @Override
  public Target3 visitClipLauncher(ClipLauncherClipInsertionPoint clipLauncherClipInsertionPoint, HeaderContext context)
  {
    // No action is built for launcher clip points.
    return null;
  }

  @Override
  public ProjectDocument getDocument()
  {
    return track.getAs(ProjectDocument.class);
  }

}
