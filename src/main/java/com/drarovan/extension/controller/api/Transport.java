package com.drarovan.extension.controller.api;

/**
 * The transport of the document: playback, recording, loop, tempo and crossfader.
 */
public interface Transport extends ObjectProxy
{
   void togglePlay();

   void stop();

   void fastForward();

   void rewind();

   SettableBooleanValue isArrangerRecordEnabled();

   SettableBooleanValue isArrangerLoopEnabled();

   Parameter tempo();

   Parameter crossfade();
}
