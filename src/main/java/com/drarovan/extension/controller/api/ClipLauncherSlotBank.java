package com.drarovan.extension.controller.api;

/**
 * The window of clip launcher slots of a track that a controller sees.
 */
public interface ClipLauncherSlotBank extends ObjectProxy
{
   ClipLauncherSlot getItemAt(int index);

   void launch(int index);

   void setIndication(boolean shouldIndicate);
}
