package com.drarovan.extension.api.graphics;

import unnamed.RenderPass;

/**
 * Draws the content of a bitmap of a controller extension, in one render pass.
 */
@FunctionalInterface
public interface Renderer
{
   void render(RenderPass pass);
}
