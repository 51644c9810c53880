/*
 * Task that sets a track container's text to a string fixed at construction and finishes through
 * the given completion.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import unnamed.BaseTask;
import unnamed.Callback2;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.Session;
import unnamed.TrackContainer;

class ClipStringAction extends BaseTask
{
  final TrackContainer container;
  final String text;
  final FileInsertionHandler handler;

  ClipStringAction(FileInsertionHandler handler, Session actionSource,
      Element2 element, int flags, TrackContainer container, String text)
  {
    super(actionSource, element, flags);
    this.handler = handler;
    this.container = container;
    this.text = text;
  }

  protected void commitWithCallback(Completion completion)
  {
    // The text was captured when the task was built, and Strings are immutable, so it cannot
    // change afterwards.
    this.container.setText(this.text, completion);
  }

  @Override
  protected void commitWithCallback( Callback2 callback )
  {
    // The cast throws ClassCastException if the callback is not a Completion.
    this.commitWithCallback((Completion)callback);
  }
}
