package com.drarovan.extension.controller.api;

/**
 * A slot of the clip launcher or a whole scene.
 */
public interface ClipLauncherSlotOrScene extends ObjectProxy
{
   void launch();

   StringValue name();

   SettableColorValue color();

   IntegerValue sceneIndex();
}
