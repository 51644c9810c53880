package com.drarovan.extension.controller.api;

/**
 * The window of scenes that a controller sees.
 */
public interface SceneBank extends ObjectProxy
{
   Scene getScene(int index);

   Scene getItemAt(int index);

   IntegerValue itemCount();

   void launch(int index);

   void scrollForwards();

   void scrollBackwards();
}
