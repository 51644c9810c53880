package com.drarovan.flt.widget.core.timeline;

import unnamed.EventHandler;

/**
 * Repaints the playback widget when the play position or the playing clip changes.
 */
class RefreshCallback implements EventHandler, Runnable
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

   /** The periodic refresh while a clip plays: repaints the widget. */
   @Override
   public void run()
   {
      owner.repaint();
   }
}
