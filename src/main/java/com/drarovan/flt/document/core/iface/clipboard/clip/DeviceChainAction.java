/*
 * Task that pastes the string form of a clip's document into a parameter set at the insertion
 * point's clamped index, reporting through a completion.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.document.core.iface.clipboard.device.DeviceChainInsertionPoint;

import unnamed.BaseTask;
import unnamed.Callback2;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.ParamSet;
import unnamed.Session;

class DeviceChainAction extends BaseTask
{
  final ParamSet          params;
  final ClipBase   clip;
  final DeviceChainInsertionPoint   point;
  final FileInsertionHandler                  handler;

  DeviceChainAction(FileInsertionHandler handler, Session actionSource,
      Element2 element, int flags,
      ParamSet params,
      ClipBase clip,
      DeviceChainInsertionPoint point)
  {
    super(actionSource, element, flags);
    this.handler = handler;
    this.params = params;
    this.clip = clip;
    this.point = point;
  }

  protected void commitWithCallback(Completion completion)
  {
    // The clamped index is obtained from the point when the commit runs, not when the task is
    // built.
    this.params.paste(this.clip.getDocument().toString(),
        this.point.getClampedIndex(), completion);
  }

  @Override
  protected void commitWithCallback( Callback2 callback )
  {
    // The cast throws ClassCastException if the callback is not a Completion.
    this.commitWithCallback((Completion)callback);
  }
}
