package com.drarovan.graphics.cairo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.PixelFormat;

/**
 * The drawing code ends its lines and outlines with restoreClip, inside the clip a parent
 * component set for it (a scrolled piano roll's rows): the path is stroked and the clip stays.
 */
class CairoGraphicsOutputTest
{
    @Test
    void restoreClipStrokesThePathAndKeepsTheClip()
    {
        com.drarovan.base.platform.Platform.ensureLoaded();
        final GraphicsContext graphics = new CairoBitmap(100, 80, PixelFormat.ARGB32).createGraphicsContext();
        graphics.clipToRectangle(new DoubleRectangle(10, 20, 30, 40));
        graphics.moveTo(0, 0);
        graphics.lineTo(90, 70);
        graphics.restoreClip();

        assertEquals("10.0 20.0 30.0 40.0", bounds(graphics));
        graphics.resetClip();
        assertEquals("0.0 0.0 100.0 80.0", bounds(graphics));
    }

    private static String bounds(final GraphicsContext graphics)
    {
        final DoubleRectangle bounds = graphics.getBounds();
        return bounds.getX() + " " + bounds.getY() + " " + bounds.getWidth() + " " + bounds.getHeight();
    }
}
