/*
 * Fills the current path with a colour built by adjustColor. That colour is NoteColors.blendBase
 * applied to the inherited track, fadeIn and highlighted state, mixed half and half with the theme
 * colour when enabled.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.flt.widget.core.timeline.ClipContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color3;

public class SolidFillRenderer extends ThemedRenderer
{

    public SolidFillRenderer(ClipContext clipContext, Color3 color3, boolean dimmed, boolean track, boolean indicatorMode, boolean highlightMode)
    {
        super(clipContext, color3, dimmed, track, indicatorMode, highlightMode);
    }


    protected void fillShape(GraphicsContext graphics, Color3 color)
    {
        graphics.setColor(color);
        graphics.fillPath();
    }


    protected Color3 adjustColor(final Color3 color)
    {
        final Color3 blendedColor = NoteColors.blendBase(track, color, fadeIn, highlighted);

        if (enabled)
            return themeColor(color).blend(blendedColor, 0.5f);
        return blendedColor;
    }


    @Override
    public void paint(GraphicsContext graphics, Color3 color)
    {
        // The adjusted colour is set just before fillPath, so the fill uses it.
        Color3 adjustedColor = adjustColor(color);
        fillShape(graphics, adjustedColor);
    }
}
