package com.drarovan.extension.controller.api;

/**
 * A place in the document where tracks, devices, clips or files can be put.
 */
public interface InsertionPoint
{
   void copyTracks(Track... tracks);

   void moveTracks(Track... tracks);

   void copyDevices(Device... devices);

   void moveDevices(Device... devices);

   void copySlotsOrScenes(ClipLauncherSlotOrScene... slotsOrScenes);

   void moveSlotsOrScenes(ClipLauncherSlotOrScene... slotsOrScenes);

   void insertVST2Device(int id);

   void insertVST3Device(String id);

   void insertFile(String path);

   void paste();

   /** Opens the browser to pick what to insert here. */
   void browse();
}
