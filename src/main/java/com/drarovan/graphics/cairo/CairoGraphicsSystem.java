/*
 * Implements the graphics factory on the cairo classes. Bitmaps are created or wrapped over native
 * memory, images are read as PNG or through StreamRenderTarget, and font files and streams are
 * handed to the FontLoader given at construction. Font options, scaled fonts and the built-in
 * default face are produced here, and several interface methods just forward to the cairo-typed
 * methods of the same class. A single 1x1 bitmap shared by every instance backs the default
 * drawing context.
 */
package com.drarovan.graphics.cairo;

import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.graphics.Bitmap;
import com.drarovan.graphics.Brush;
import com.drarovan.graphics.Canvas;
import com.drarovan.graphics.FontOptions;
import com.drarovan.graphics.FontProvider;
import com.drarovan.graphics.GraphicsFactory;
import com.drarovan.graphics.NamedAsset;
import com.drarovan.graphics.PixelFormat;
import com.drarovan.graphics.RenderTarget;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import unnamed.Checks;
import unnamed.StreamRenderTarget;

public class CairoGraphicsSystem implements GraphicsFactory
{
    public CairoGraphicsSystem(FontLoader fl)
    {
        // Checked only with assertions enabled; otherwise a null loader surfaces later as
        // NullPointerException on the first font load.
        assert Checks.check(fl != null);
        this.fontLoader = fl;
    }

    @Override
    public Bitmap createBitmap(int width, int height, PixelFormat format)
    {
        return new CairoBitmap(width, height, format);
    }

    @Override
    public int getStride(int width, int height, PixelFormat format)
    {
        return CairoBitmapSurface.bufferSize(width, height, format);
    }

    public CairoBitmap wrapBitmap(NativeMemoryBlock block, int width, int height, PixelFormat format, boolean freeWhenDone)
    {
        return new CairoBitmap(block, width, height, format, freeWhenDone);
    }

    @Override
    public RenderTarget loadRenderTarget(InputStream istr, String imgType, double scale) throws IOException
    {
        // An explicit image type and scale go to StreamRenderTarget; the overloads without them
        // read the data as PNG.
        return new StreamRenderTarget(istr, imgType, scale);
    }

    @Override
    public RenderTarget loadRenderTarget(InputStream istr) throws IOException
    {
        return CairoBitmap.readPng(istr);
    }

    @Override
    public RenderTarget loadRenderTarget(File file) throws IOException
    {
        return CairoBitmap.readPng(file);
    }

    @Override
    public Canvas getDefaultContext()
    {
        return unitBitmap.createGraphicsOutput();
    }

    @Override
    public NamedAsset loadFontFile(File fontFile) throws IOException
    {
        assert Checks.check(fontFile != null);

        return fontLoader.loadFont(fontFile);
    }

    public CairoFontFace loadFontFace(String name, InputStream istr) throws IOException
    {
        assert Checks.check(istr != null);

        return fontLoader.loadFont(name, istr);
    }

    public CairoFontOptions createFontOptions()
    {
        return new CairoFontOptions();
    }

    @Override
    public CairoFontOptions createVector()
    {
        return createFontOptions();
    }

    public CairoFontFace getDefaultFontFace()
    {
        return defaultFontFace;
    }

    private final FontLoader fontLoader;

    /**
     * Made during instance initialization, after the static block has loaded the library, so the
     * native call that fetches the face can run.
     */
    private final CairoFontFace defaultFontFace = new CairoFontFace("default", getToyFontFace());

    private static native long getToyFontFace();

    public CairoScaledFont createScaledFont(NamedAsset name, double fontSize, FontOptions fontOptions)
    {
        // Both casts throw ClassCastException if the face or options come from a different
        // graphics implementation.
        return new CairoScaledFont((CairoFontFace)name, fontSize, (CairoFontOptions)fontOptions);
    }

    static
    {
        // Static initializers run in textual order, so the library is loaded before unitBitmap is
        // built.
        CairoGraphicsOutput.loadLibrary();
        unitBitmap = new CairoBitmap(1, 1);
    }

    private static final CairoBitmap unitBitmap;

    @Override
    public Bitmap createBitmap(NativeMemoryBlock block, int width, int height, PixelFormat format, boolean freeWhenDone)
    {
        return wrapBitmap(block, width, height, format, freeWhenDone);
    }

    @Override
    public FontProvider createFontProvider(Brush font, double fontSize, FontOptions options)
    {
        // The Brush is cast through NamedAsset to CairoFontFace in createScaledFont, so only a
        // CairoFontFace passes.
        return createScaledFont((NamedAsset) font, fontSize, options);
    }

    @Override
    public NamedAsset getDefaultImage()
    {
        return getDefaultFontFace();
    }

    @Override
    public FontOptions getDefaultFont()
    {
        // Returns fresh default options on every call rather than a shared object.
        return createFontOptions();
    }

    @Override
    public NamedAsset openFontFace(String name, InputStream istr) throws IOException
    {
        return loadFontFace(name, istr);
    }

}
