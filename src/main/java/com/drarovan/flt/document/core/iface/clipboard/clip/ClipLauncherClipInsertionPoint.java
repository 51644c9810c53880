/*
 * Describes a clip-launcher destination by track and slot index, carrying the copier being pasted
 * as its clip item. The two slot-based constructors take the track and index from a slot object.
 * Insertion dispatches to the visitor's visitClipLauncher. Two points match on the same track
 * object and an equal slot index, whatever the clip.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.TrackBase;

import unnamed.ClipItem;
import unnamed.ContainerNode2;
import unnamed.ContentCopier;
import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.Session;
import unnamed.Target3;

public class ClipLauncherClipInsertionPoint extends ClipInsertionPoint
{
  private final TrackBase track;
  private final int               slotIndex;

  public ClipLauncherClipInsertionPoint(TrackBase track, int slotIndex, ContentCopier clip)
  {
    super(clip);
    this.track = track;
    this.slotIndex = slotIndex;
  }

  public ClipLauncherClipInsertionPoint(ContainerNode2 slot, ContentCopier clip)
  {
    // Delegates so that both slot-based forms share one initialization path.
    this(slot.getTrack(), slot.getSlotIndex(), clip);
  }

  /** The point of a launcher slot or scene: its track and slot index. */
  public ClipLauncherClipInsertionPoint(unnamed.SlotOrScene slot, ContentCopier clip)
  {
    this(slot.getTrack(), slot.getSlotIndex(), clip);
  }
  
  public ContentCopier getClip()
  {
    // The constructors only ever pass a ContentCopier to the base.
    return (ContentCopier)super.getClipItem();
  }
  
  @Override
  public TrackBase getTrack()
  {
    return this.track;
  }

  public int getSlotIndex()
  {
    return this.slotIndex;
  }

  @Override
  public ProjectDocument getDocument()
  {
    return this.track.getAs(ProjectDocument.class);
  }

  @Override
  protected boolean sameAs(final Element2 other)
  {
    final ClipLauncherClipInsertionPoint clipLauncherClipInsertionPoint = (ClipLauncherClipInsertionPoint) other;
    // Tracks are compared by reference, so equal but distinct track objects do not match.
    return this.track == clipLauncherClipInsertionPoint.track && this.slotIndex == clipLauncherClipInsertionPoint.slotIndex;
  }

  protected Target3 dispatchClip(ClipInsertionVisitor clipInsertionVisitor, HeaderContext context)
  {
    return clipInsertionVisitor.visitClipLauncher(this, context);
  }

  @Override
  public ClipItem getClipItem()
  {
    return this.getClip();
  }

  @Override
  protected Target3 doInsert(Session visitor, HeaderContext context)
  {
    // The cast throws ClassCastException for a visitor that is not a ClipInsertionVisitor.
    return this.dispatchClip((ClipInsertionVisitor) visitor, context);
  }

}
