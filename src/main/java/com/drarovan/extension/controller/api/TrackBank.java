package com.drarovan.extension.controller.api;

/**
 * A window of tracks that a controller pages through.
 */
public interface TrackBank extends ObjectProxy
{
   Track getItemAt(int index);

   SceneBank sceneBank();

   void scrollPageForwards();

   void scrollPageBackwards();
}
