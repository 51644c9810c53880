package com.drarovan.flt.widget.core.timeline;

import unnamed.EventHandler;

/**
 * Repaints the playback widget when the play position or the playing clip changes.
 */
class RefreshCallback implements EventHandler
{
   final ClipPlaybackWidget owner;

   RefreshCallback(final ClipPlaybackWidget owner)
   {
      this.owner = owner;
   }

   @Override
   public void eventOccurred(final Object event)
   {
      owner.repaint();
   }
}
