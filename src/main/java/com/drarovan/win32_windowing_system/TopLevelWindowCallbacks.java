/*
 * Render callbacks for a top-level window: they draw by blitting the handle's texture and record
 * the content scale they are given.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.windowing_system.BitmapType;
import com.drarovan.windowing_system.RenderListener;

class TopLevelWindowCallbacks implements RenderListener {

    final Win32TopLevelWindowHandle handle;

    TopLevelWindowCallbacks(Win32TopLevelWindowHandle handle) {
        this.handle = handle;
    }

    @Override
    public BitmapType getBitmapType() {
        return BitmapType.DEFAULT;
    }

    @Override
    public void renderScene(float slice) {

        // No blit is made while the handle has no renderTarget; the slice argument is not used.
        if (handle.renderTarget != null) {
            handle.blitTexture();
        }
    }

    /** The content scale of the window the callbacks draw, as last set; 1 until set. */
    float scale = 1.0f;

    @Override
    public void setScale(float factor) {
        this.scale = factor;
    }
}
