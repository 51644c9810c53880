/*
 * Task that pastes the handler's names into the sample of a sampler insertion point, choosing the
 * single-name or the array overload.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.document.core.iface.clipboard.sample.SamplerResourceComponentSampleInsertionPoint;

import unnamed.BaseTask;
import unnamed.Callback2;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.SampleTarget;
import unnamed.Session;

class SamplerSampleClipAction extends BaseTask
{
  final SamplerResourceComponentSampleInsertionPoint point;
  final FileInsertionHandler    clip;

  SamplerSampleClipAction(FileInsertionHandler clip, Session actionSource, Element2 element, int flags, SamplerResourceComponentSampleInsertionPoint point)
  {
    super(actionSource, element, flags);
    this.clip = clip;
    this.point = point;
  }

  protected void commitWithCallback(Completion completion)
  {
    final SampleTarget sample = this.point.getSample();
    // Exactly one name uses the single-value paste. Zero or several names go to the array form;
    // for example, three names pass the whole array.
    if (this.clip.names.length == 1)
    {
      sample.paste(this.clip.names[0], completion);
    }
    else
    {
      sample.paste(this.clip.names, completion);
    }
  }

  @Override
  protected void commitWithCallback( Callback2 callback )
  {
    // The cast throws ClassCastException if the callback is not a Completion.
    this.commitWithCallback((Completion)callback);
  }
}
