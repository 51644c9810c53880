/*
 * Reads the current GL viewport, resets the shared GL state, then sets a transform from pixel
 * coordinates with y flipped.
 */
package com.drarovan.windowing_system;

import org.lwjgl.opengl.GL11;

import unnamed.GlState;

final class GlViewportSetup extends ViewportSetupBase
{
	@Override
	public void apply()
    {
        final int[] viewport = new int[4];
        GL11.glGetIntegerv(GL11.GL_VIEWPORT, viewport);
 
        GlState.reset();
        
        // Transform coordinates to screen space.
        GL11.glTranslatef(0.0f, 1.0f, 0.0f);
        // Because the translate comes first, pixel (x, y) ends up at (x/w, 1 - y/h): in an 800x600
        // viewport, (400, 150) maps to (0.5, 0.75).
        GL11.glScalef(1.0f / viewport[2], -1.0f / viewport[3], 1);
    }

}
