/*
 * Base for clip paste destinations. It declares ClipInsertionVisitor as the visitor type and adds
 * a hidden-track check before the inherited acceptance test. Subclasses supply the track that this
 * check reads.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.flt.document.core.iface.clipboard.DocumentInsertionPoint;

import unnamed.AssertUtil2;
import unnamed.ClipItem;
import unnamed.Session;

public abstract class ClipInsertionPoint extends DocumentInsertionPoint implements unnamed.InsertionTarget
{
  protected ClipInsertionPoint(ClipItem clipItem)
  {
    super(clipItem);
  }

  @Override
  public Class getType()
  {
    return ClipInsertionVisitor.class;
  }
  
  @Override
  protected boolean canInsertInto(Session visitor)
  {
    return this.acceptsClip((ClipInsertionVisitor) visitor);
  }

  protected boolean acceptsClip(final ClipInsertionVisitor visitor)
  {
    // Non-default visitors are refused on tracks whose entry is hidden
    if (!visitor.isDefault()) {
      final TrackBase track = this.getTrack();
      // Subclasses must return a non-null track; this is only verified when assertions are on.
      assert AssertUtil2.check(track != null);
      if (track.getEntry().isHidden()) {
        return false;
      }
    }
    // Default visitors skip the hidden check and go straight to the inherited test.
    return super.canInsertInto(visitor);
  }
  
  public abstract TrackBase getTrack();
}
