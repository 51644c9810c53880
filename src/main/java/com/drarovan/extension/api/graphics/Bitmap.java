package com.drarovan.extension.api.graphics;

import com.drarovan.extension.api.MemoryBlock;

/**
 * A bitmap a controller extension draws into, for example to send it to the display of a device.
 * For debugging it can be shown in a window of its own or saved to disk.
 */
public interface Bitmap
{
   int getWidth();

   int getHeight();

   BitmapFormat getFormat();

   /** The pixels. */
   MemoryBlock getMemoryBlock();

   void render(Renderer renderer);

   void showDisplayWindow();

   void setDisplayWindowTitle(String title);

   void saveToDiskAsPPM(String path);
}
