/*
 * Builds a native mesh pattern patch by patch. Every call forwards its arguments, together with
 * the pattern's handle, to a native method in the order the calls are made, and the Java side
 * checks neither ordering nor arguments.
 */
package com.drarovan.graphics.cairo;

import com.drarovan.graphics.ClipRegion;

import unnamed.Color3;

public class CairoMeshPattern extends CairoPattern implements ClipRegion
{

    public static CairoMeshPattern create()
    {
        // The static factory gets its handle from native code; the public constructor instead
        // wraps a handle made elsewhere.
        return new CairoMeshPattern(createMeshPattern());
    }

    private static native long createMeshPattern();

    public CairoMeshPattern(long handle)
    {
        super(handle);
    }

    @Override
    public void beginMeshPatch()
    {
        beginPatch(handle);
    }

    private static native void beginPatch(long handle);

    @Override
    public void endMeshPatch()
    {
        endPatch(handle);
    }

    private static native void endPatch(long handle);

    @Override
    public void moveToPoint(double x, double y)
    {
        moveTo(handle, x, y);
    }

    private static native void moveTo(long handle, double x, double y);

    @Override
    public void lineToPoint(double x, double y)
    {
        lineTo(handle, x, y);
    }

    private static native void lineTo(long handle, double x, double y);

    @Override
    public void curveToPoints(double x1, double y1, double x2, double y2, double x3, double y3)
    {
        curveTo(handle, x1, y1, x2, y2, x3, y3);
    }

    private static native void curveTo(long handle, double x1, double y1, double x2, double y2, double x3, double y3);

    @Override
    public void setCorner(int cid, Color3 colorv)
    {
        // The corner index passes through unchanged, and a null color fails with
        // NullPointerException before the native call.
        setCornerColor(handle, cid, colorv.getRed(), colorv.getGreen(), colorv.getBlue(), colorv.getAlpha());
    }

    private static native void setCornerColor(long handle, int cid, double red, double green, double blue, double alpha);
}
