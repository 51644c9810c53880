package com.drarovan.extension.controller.api;

/**
 * The notes that are sounding on a track.
 */
public interface PlayingNoteArrayValue extends Subscribable
{
   boolean isNotePlaying(int note);
}
