package com.drarovan.graphics;

import com.drarovan.base.platform.NativeMemoryBlock;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import unnamed.CacheFile;

/**
 * Interface to fetch current canvas and load resources for canvas.
 */
public interface GraphicsFactory {

    Canvas getDefaultContext();


    /** New font options for one layer of a display, which the application sets up before use. */
    Vector2 createVector();


    @SuppressWarnings("javadoc")
    Brush loadFontFile(File file) throws IOException;


    @SuppressWarnings("javadoc")
    Brush openFontFace(String extension, InputStream inputStream) throws IOException;


    @SuppressWarnings("javadoc")
    FontOptions getDefaultFont();


    @SuppressWarnings("javadoc")
    Brush getDefaultImage();


    FontProvider createFontProvider(Brush image, double v, FontOptions defaultFont);


    @SuppressWarnings("javadoc")
    int getStride(int width, int bpp, PixelFormat format);


    Bitmap createBitmap(int width, int bpp, PixelFormat format);


    Bitmap createBitmap(NativeMemoryBlock nativePixelData, int width, int bpp,
        PixelFormat format,
        boolean clear);


    RenderTarget loadRenderTarget(InputStream inputStream, String extension, double width)
        throws IOException;


    RenderTarget loadRenderTarget(InputStream inputStream) throws IOException;


    RenderTarget loadRenderTarget(File imageFile) throws IOException;


    /**
     * Load from a cached file, using its local file if present, otherwise its stream.
     *
     * @param cacheFile the cached file
     * @return the loaded render target.
     * @throws IOException
     *             if an I/O-error occurs.
     */
    default RenderTarget loadRenderTarget(CacheFile cacheFile) throws IOException {
        File localFile = cacheFile.getFile();
        if (localFile != null) {
            return loadRenderTarget(localFile);
        } else {
            InputStream input = cacheFile.openStream();
            try {
                return loadRenderTarget(input);
            } finally {
                try {
                    input.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    /** Loads an SVG image from the stream at the scale; the type names the format, SVG when null. */
    default RenderTarget createSvgImage(InputStream inputStream, String type, double scale) throws IOException {
        return loadRenderTarget(inputStream, type != null ? type : "svg", scale);
    }

    /** A canvas to draw on without a real target, for measuring and hit tests: the default context. */
    default Canvas createSurface() {
        return getDefaultContext();
    }

    /**
     * A graphics context for measuring without a paint pass: one over a canvas with no real target
     * (createSurface), tracked until it is checked or disposed.
     */
    default GraphicsContext createContext() {
        return new OffsetGraphicsContext(createSurface(), 0.0, 0.0, true);
    }

    /**
     * The size in bytes of the pixel buffer a bitmap of the size and format needs, as the native
     * handle for it is allocated (what getStride answers for the width and height).
     */
    default int createBufferHandle(int width, int height, PixelFormat format) {
        return getStride(width, height, format);
    }
}
