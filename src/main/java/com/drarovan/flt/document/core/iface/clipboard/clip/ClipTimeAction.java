/*
 * Task that moves the handler's clips on a track to a given time, with an overwrite switch and a
 * warp mode. run passes the handler's items. The completion commit passes its names and the
 * completion instead, so the two paths act on different lists of the same handler.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.document.core.iface.TrackBase;

import unnamed.BaseTask;
import unnamed.Callback2;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.Session;
import unnamed.TrackException;
import unnamed.WarpMode2;

class ClipTimeAction extends BaseTask
{
  final TrackBase        track;
  final double         time;
  final boolean        overwrite;
  final WarpMode2      warpMode;
  final FileInsertionHandler       clip;

  ClipTimeAction(FileInsertionHandler clip, Session actionSource, Element2 element, int flags, TrackBase track, double time, boolean overwrite, WarpMode2 warpMode)
  {
    super(actionSource, element, flags);
    this.clip = clip;
    this.track = track;
    this.time = time;
    this.overwrite = overwrite;
    this.warpMode = warpMode;
  }

  @Override
  public boolean requiresRefresh()
  {
    return true;
  }

  @Override
  protected void run() throws TrackException
  {
    // Runs synchronously and may propagate TrackException to its caller.
    this.track.moveClips(this.clip.items, this.time, this.overwrite, this.warpMode);
  }

  protected void commitWithCallback(Completion completion)
  {
    // The time, overwrite and warpMode arguments are the same as in run; only the list and the
    // completion differ.
    this.track.moveClips(this.clip.names, this.time, this.overwrite, this.warpMode, completion);
  }
  
  @Override
  protected void commitWithCallback( Callback2 callback )
  {
    this.commitWithCallback((Completion)callback);
  }
}
