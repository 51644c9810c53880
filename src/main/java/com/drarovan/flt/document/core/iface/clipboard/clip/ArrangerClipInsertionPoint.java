/*
 * Describes where a clip lands in the arranger. It holds a track, a time and sub-time, an optional
 * crossing source for warping, and a clip timing whose clip item becomes the pasted item. doInsert
 * dispatches visitors to visitArranger, and the visit-count path always adds the WARP bit to the
 * inherited flags. Two points match when track, time, sub-time and warp source are identical,
 * regardless of clip timing.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.flt.document.core.iface.clipboard.PasteFlag;

import unnamed.ClipItem;
import unnamed.CrossingSource;
import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.SamplePoint;
import unnamed.Session;
import unnamed.Target3;
import unnamed.WarpMode2;

public class ArrangerClipInsertionPoint extends ClipInsertionPoint
{
  private final WarpMode2        clipTiming;
  private final TrackBase track;
  private final double         time;
  private final double         subTime;
  private final CrossingSource warp;

  public ArrangerClipInsertionPoint(TrackBase track, double time, double subTime, CrossingSource warp, WarpMode2 clipTiming)
  {
    // A null clip timing leaves the base with a null clip item.
    super((clipTiming != null) ? clipTiming.getClipItem() : null);
    this.track = track;
    this.time = time;
    this.subTime = subTime;
    this.warp = warp;
    this.clipTiming = clipTiming;
  }

  public ArrangerClipInsertionPoint(TrackBase track, double time, CrossingSource warp, WarpMode2 clipTiming)
  {
    // Without a separate sub-time, the time doubles as the sub-time.
    this(track, time, time, warp, clipTiming);
  }

  public int combineClipFlags(ClipInsertionVisitor visitor, final int flags)
  {
    // For example, inherited flags of 0 still come back with the WARP bit set, so WARP is always
    // present in the result.
    return super.visitCountAt(visitor, flags) | PasteFlag.WARP.getBitMask();
  }

  public WarpMode2 getClipTiming()
  {
    return this.clipTiming;
  }

  public SamplePoint getSamplePoint()
  {
    // The cast throws ClassCastException if the stored item is not a SamplePoint.
    return (SamplePoint) super.getClipItem();
  }

  @Override
  public ProjectDocument getDocument()
  {
    return this.track.getAs(ProjectDocument.class);
  }

  @Override
  public TrackBase getTrack()
  {
    return this.track;
  }

  public double getTime()
  {
    return this.time;
  }

  public double getSubTime()
  {
    return this.subTime;
  }

  public CrossingSource getWarp()
  {
    return this.warp;
  }

  @Override
  protected boolean sameAs(final Element2 other)
  {
    // The cast assumes only points of this class are compared. Times are compared with ==, so
    // exact double equality is required.
    final ArrangerClipInsertionPoint arrangerClipInsertionPoint = (ArrangerClipInsertionPoint) other;
    return arrangerClipInsertionPoint.track == this.track && arrangerClipInsertionPoint.time == this.time && arrangerClipInsertionPoint.subTime == this.subTime && arrangerClipInsertionPoint.warp == this.warp;
  }

  protected Target3 dispatchClip(ClipInsertionVisitor clipInsertionVisitor, HeaderContext context)
  {
    return clipInsertionVisitor.visitArranger(this, context);
  }

  @Override
  protected String describe()
  {
    return "track=" + this.track.getName() + ",time=" + this.time;
  }

  @Override
  public ClipItem getClipItem()
  {
    // Goes through the SamplePoint cast, so a non-SamplePoint item makes this override throw.
    return this.getSamplePoint();
  }

  @Override
  public int visitCountAt(Session visitor, int flags)
  {
    // The visitor must be a ClipInsertionVisitor; any other Session type throws on the cast.
    return this.combineClipFlags((ClipInsertionVisitor) visitor, flags);
  }

  @Override
  protected Target3 doInsert(Session visitor, HeaderContext context)
  {
    return this.dispatchClip((ClipInsertionVisitor) visitor, context);
  }

}
