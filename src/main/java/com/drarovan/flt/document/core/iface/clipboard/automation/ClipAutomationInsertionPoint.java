/*
 * Acts as the paste source for clip automation and is visited by automation insertion points. For
 * each target it checks whether the paste applies and then builds a command that writes or toggles
 * automation, or it returns null. It holds the source clip and the content node whose automation
 * is copied, and its document comes from the clip. Arranger targets need the node to resolve
 * through the clip and need compatible node kinds. Launcher-slot targets always get a toggle
 * command, and clip-content targets are refused.
 */
package com.drarovan.flt.document.core.iface.clipboard.automation;

import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.ClipboardBase;
import com.drarovan.flt.document.core.iface.clipboard.PasteFlag;

import unnamed.CrossingSource;
import unnamed.HeaderContext;
import unnamed.InsertModifier;
import unnamed.NodeKind;
import unnamed.PackSourceBase;
import unnamed.PaintTarget;
import unnamed.PresetCollection;
import unnamed.Target3;
import unnamed.WarpMode2;

public class ClipAutomationInsertionPoint extends PackSourceBase implements AutomationInsertionVisitor, ClipboardBase
{
  final PaintTarget                   clip;
  final ContentNode                   automationTarget;
  
  public ClipAutomationInsertionPoint(PaintTarget clip, ContentNode content)
  {
    this.clip = clip;
    this.automationTarget = content;
  }

  @Override
  public String describe()
  {
    return "Clip Automation";
  }

  @Override
  public ProjectDocument getDocument()
  {
    return clip.getAs(ProjectDocument.class);
  }

  @Override
  public Target3 createAction(ClipContentAutomationInsertionPoint insertionPoint, HeaderContext context)
  {
    return null;
  }
  
  @Override
  public Target3 createAction(ArrangerAutomationInsertionPoint arrangerAutomationInsertionPoint, HeaderContext context)
  {
    // Refuses the paste when resolving the copied node through the clip yields null.
    if (clip.resolve(automationTarget, PresetCollection.ABSOLUTE, true) == null)
    {
      return null;
    }
    
    final ContentNode contentNode = arrangerAutomationInsertionPoint.getTrack();
    final NodeKind kind = this.automationTarget.getKind();
    final NodeKind targetKind = contentNode.getKind();
    if (kind == null || targetKind == null || !kind.isCompatibleWith(targetKind))
    {
      return null;
    }
    final ProjectDocument document = arrangerAutomationInsertionPoint.getDocument();
    final double startTime = arrangerAutomationInsertionPoint.getFromTime();
    final CrossingSource crossing = arrangerAutomationInsertionPoint.getSnap();
    // Warping needs both the WARP flag and a snap source. If the flag is set but there is no snap,
    // warp is false and the time stays the raw start time.
    final boolean warp = context.hasFlag(PasteFlag.WARP) && crossing != null;
    final double time;
    if (warp)
    {
      time = crossing.map(startTime);
    }
    else
    {
      time = startTime;
    }
    final WarpMode2 selection = arrangerAutomationInsertionPoint.getSelection();
    // The WARP bit in the mask records whether the start time was mapped.
    return new AutomationWriteCommand(this, this, arrangerAutomationInsertionPoint, PasteFlag.WARP.getMaskIf(warp), document, contentNode, time, selection);
  }

  @Override
  public Target3 createAction(ClipLauncherAutomationSlotInsertionPoint point, HeaderContext context)
  {
    final ProjectDocument sourceDocument = this.getDocument();
    final ProjectDocument targetDocument = point.getDocument();
    final PaintTarget clip = point.getSlot();
    final ContentNode content = point.getTrack();
    // A new instance is forced across documents. Pasting into another project's slot without the
    // copy flag still sets newInstance and the COPY bit.
    final boolean newInstance = context.isCopy() || sourceDocument != targetDocument;
    return new AutomationToggleCommand(this, this, point, InsertModifier.COPY.getMaskIf(newInstance), clip, content, newInstance);
  }

}
