/*
 * Task that renames a track container to the string form of a clip's document and reports through
 * a completion.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import unnamed.BaseTask;
import unnamed.Callback2;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.Session;
import unnamed.TrackContainer;

class ClipNameAction extends BaseTask
{
  final TrackContainer container;
  final ClipBase clip;
  final FileInsertionHandler handler;

  ClipNameAction(FileInsertionHandler handler, Session actionSource,
      Element2 element, int flags, TrackContainer container, ClipBase clip)
  {
    super(actionSource, element, flags);
    this.handler = handler;
    this.container = container;
    this.clip = clip;
  }

  protected void commitWithCallback(final Completion completion)
  {
    // The new name is whatever toString returns for the clip's document.
    this.container.setName(this.clip.getDocument().toString(), completion);
  }

  @Override
  protected void commitWithCallback( Callback2 callback )
  {
    // Generic entry point that casts the callback to Completion, which throws if it is another
    // type.
    this.commitWithCallback((Completion)callback);
  }
}
