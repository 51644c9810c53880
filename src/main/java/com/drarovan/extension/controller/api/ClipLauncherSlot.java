/*
 * Adds per-slot states to ClipLauncherSlotOrScene, each a BooleanValue to read or observe. It also
 * adds actions that browse, copy or move content, and insertion points for replacing content or
 * for the next and previous scene.
 */
package com.drarovan.extension.controller.api;

/**
 * One slot of a track in the clip launcher.
 */
public interface ClipLauncherSlot extends ClipLauncherSlotOrScene
{
   BooleanValue isSelected();

   BooleanValue hasContent();

   BooleanValue isPlaying();

   BooleanValue isRecording();

   BooleanValue isPlaybackQueued();

   BooleanValue isRecordingQueued();

   BooleanValue isStopQueued();

   void browseToInsertClip();

   void copyFrom(ClipLauncherSlotOrScene source);

   void moveTo(ClipLauncherSlotOrScene destination);

   InsertionPoint replaceInsertionPoint();

   InsertionPoint nextSceneInsertionPoint();

   InsertionPoint previousSceneInsertionPoint();
}
