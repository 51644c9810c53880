package com.drarovan.extension.callback;

/**
 * Told when a slot of a clip launcher bank changes its playback state: 0 stopped, 1 playing,
 * 2 recording; queued says the state is pending until the next launch quantum.
 */
@FunctionalInterface
public interface ClipLauncherSlotBankPlaybackStateChangedCallback extends Callback
{
   void playbackStateChanged(int slotIndex, int playbackState, boolean isQueued);
}
