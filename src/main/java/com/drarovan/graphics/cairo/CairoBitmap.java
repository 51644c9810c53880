/*
 * Implements Bitmap on a native memory block from the shared "bitmaps" category, wrapped by a
 * CairoBitmapSurface that both canvases and dispose go through. A bitmap can be created empty from
 * a size and format, decoded from PNG into ARGB32 marked as premultiplied, or copied from a
 * BufferedImage with optional premultiplication. Pixels can be written back out as PNG or as
 * binary PPM, and both writers read ARGB32 memory as B, G, R, A bytes per pixel. Every constructor
 * path ends in the protected constructor, which checks the stride and creates the surface.
 */
package com.drarovan.graphics.cairo;

import ar.com.hjg.pngj.ImageInfo;
import ar.com.hjg.pngj.ImageLineByte;
import ar.com.hjg.pngj.ImageLineHelper;
import ar.com.hjg.pngj.PngReaderByte;
import ar.com.hjg.pngj.PngWriter;

import com.drarovan.base.platform.MemoryCategory;
import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.graphics.Bitmap;
import com.drarovan.graphics.Canvas;
import com.drarovan.graphics.PixelFormat;
import com.drarovan.graphics.RenderTarget;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import unnamed.Assertions;

/**
 * Cairo implementation of Bitmap
 */
public class CairoBitmap extends Bitmap {
	public static MemoryCategory allocator = new MemoryCategory("bitmaps");
	/**
	 * A shared result for PNGs with a zero width or height, so that no pixel block is allocated
	 * for them.
	 */
	private static final RenderTarget emptyPaintable = new NullPainter();
	private final CairoBitmapSurface surface;

	protected CairoBitmap(final NativeMemoryBlock buffer, final int width,
			final int height, final int stride, final PixelFormat format,
			final boolean preMultiplied) {
		super(buffer, width, height, stride, format, preMultiplied);
		// The stride passed in must equal the surface's own row stride for this format and width.
		assert Assertions.check(stride == CairoBitmapSurface.strideForWidth(format,
				width));

		surface = new CairoBitmapSurface(this);
	}

	protected CairoBitmap(final NativeMemoryBlock buffer, final int width,
			final int height, final PixelFormat format,
			final boolean preMultiplied) {
		this(buffer, width, height,
				CairoBitmapSurface.strideForWidth(format, width), format,
				preMultiplied);
	}

	private CairoBitmap(final int width, final int height, final int stride,
			final PixelFormat format) {
		// Allocates height × stride bytes, where stride is the padded row length in bytes, and
		// marks the pixels as premultiplied.
		this(allocator.allocate(height * stride),
				width, height, stride, format, true);
	}

	public CairoBitmap(final int width, final int height) {
		this(width, height, PixelFormat.ARGB32);
	}

	public CairoBitmap(final int width, final int height,
			final PixelFormat format) {
		this(width, height, CairoBitmapSurface.strideForWidth(
				format, width),
				format);
	}

	public static RenderTarget readPng(final File file)
			throws IOException {
		final InputStream stream = new BufferedInputStream(
				new FileInputStream(file));
		try {
			return readPng(stream);
		} finally {
			try {
				stream.close();
			} catch (final IOException e) {
			}
		}
	}

	public static RenderTarget readPng(final InputStream stream)
			throws IOException {
		try {
			final PngReaderByte reader = new PngReaderByte(stream);
			final int width = reader.imgInfo.cols;
			final int height = reader.imgInfo.rows;
			if (width == 0 || height == 0) {
				return emptyPaintable;
			}
			if (width < 0 || height < 0) {
				throw new IOException("Invalid image size: " + width + "x"
						+ height);
			}
			final int stride = CairoBitmapSurface
					.strideForWidth(PixelFormat.ARGB32, width);
			assert Assertions.check(stride % 4 == 0);
			// Rows are written as ints, so an ARGB32 row holds stride / 4 pixels, padding
			// included.
			final int lineLength = stride / 4;
			assert Assertions.check(width <= lineLength);
			final CairoBitmap result = new CairoBitmap(width, height, stride,
					PixelFormat.ARGB32);
			final IntBuffer resultBuffer = result.getSurface()
					.getByteBuffer().asIntBuffer();

			// Stops early if the PNG runs out of rows; rows that are not read are left as
			// allocated.
			for (int row = 0; row < height && reader.hasMoreRows(); row++) {
				final ImageLineByte line = reader.readRowByte();
				int x = 0;
				try {
					// If a pixel conversion throws, x stays at the failing column and the loop
					// below zero-fills from there, so later rows still start at their own offset.
					for (; x < width; x++) {
						resultBuffer.put(ImageLineHelper
								.getPixelARGB8(line, x));
					}
				} catch (final Throwable e) {
				}
				for (; x < lineLength; x++) {
					resultBuffer.put(0);
				}
				assert Assertions.check(x == lineLength);
				assert Assertions.check(x >= width);
			}

			return result;
		} catch (final IOException e) {
			throw e;
		} catch (final Throwable e) {
			throw new IOException("Error reading PNG stream", e);
		}
	}

	@Override
	public void writePng(final File file) {
		final PixelFormat format = getFormat();
		final boolean alpha = format == PixelFormat.ARGB32;
		final boolean graycale = format == PixelFormat.A8;
		final int width = getWidth();
		final int height = getHeight();

		// Uses 8 bits per channel, with alpha only for ARGB32 and grayscale only for A8, and is
		// never indexed.
		final ImageInfo info = new ImageInfo(width, height, 8, alpha,
				graycale, false);
		final PngWriter writer = new PngWriter(file, info, true);

		final ByteBuffer buffer = getSurface().getBlock().asByteBuffer();
		final int stride = CairoBitmapSurface.strideForWidth(format, width);
		// Each row starts at its stride offset, skipping padding; pixels are stored in memory as
		// B, G, R, A and are reordered to the PNG's R, G, B, A.
		for (int y = 0; y < height; y++) {
			buffer.position(y * stride);
			ImageLineByte line = new ImageLineByte(writer.imgInfo,
					new byte[width * format.getBytesPerPixel()]);
			int index = 0;
			for (int x = 0; x < width; x++) {
				byte a, r, g, b;
				switch (format) {
				case ARGB32:
					b = buffer.get();
					g = buffer.get();
					r = buffer.get();
					a = buffer.get();

					line.getScanline()[index++] = r;
					line.getScanline()[index++] = g;
					line.getScanline()[index++] = b;
					line.getScanline()[index++] = a;
					break;
				case RGB24_32:
					b = buffer.get();
					g = buffer.get();
					r = buffer.get();
					// The fourth byte of an RGB24_32 pixel is unused and is skipped.
					buffer.get();

					line.getScanline()[index++] = r;
					line.getScanline()[index++] = g;
					line.getScanline()[index++] = b;
					break;
				case A8:
					line.getScanline()[index++] = buffer.get();
					break;
				default:
					break;
				}
			}
			writer.writeRow(line, y);
		}
		writer.end();
	}

	public static CairoBitmap fromImage(final BufferedImage image,
			final boolean preAlphaMultiplied) {
		final PixelFormat ARGB32 = PixelFormat.ARGB32;
		final int width = image.getWidth();
		final int height = image.getHeight();
		final int stride = CairoBitmapSurface.strideForWidth(ARGB32,
				width);

		final NativeMemoryBlock buffer = allocator.allocate(height
				* stride * ARGB32.getBytesPerPixel());
		final ByteBuffer pixelBuffer = buffer.asByteBuffer();
		// Walks the image column by column, but each pixel is placed by absolute index, so the
		// visiting order does not affect the result.
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				final int color = image.getRGB(x, y);
				int pos = y * stride + x * ARGB32.getBytesPerPixel();
				assert Assertions.check(ARGB32.getBytesPerPixel() == 4);
				int b = color & 0x000000ff;
				int g = (color >> 8) & 0x000000ff;
				int r = (color >> 16) & 0x000000ff;
				int a = (color >> 24) & 0x000000ff;
				if (!preAlphaMultiplied) {
					// Integer premultiplication truncates; for example, r 200 with a 128 gives
					// 25600 / 255 = 100.
					r = r * a / 255;
					g = g * a / 255;
					b = b * a / 255;
				}
				assert Assertions.checkWithMessage(a >= r && a >= g && a >= b,
						"alpha should be pre-multiplied!");

				pixelBuffer.put(pos++, (byte) b); // b
				pixelBuffer.put(pos++, (byte) g); // g
				pixelBuffer.put(pos++, (byte) r); // r
				pixelBuffer.put(pos++, (byte) a); // a
			}
		}

		return new CairoBitmap(buffer, width, height, stride, ARGB32,
				true);
	}

	public CairoGraphicsOutput createGraphicsOutput() {
		return new CairoGraphicsOutput(surface, false);
	}

	public CairoBitmapSurface getSurface() {
		return surface;
	}

	@Override
	public void dispose() {
		// The surface is released before the base dispose runs.
		surface.release();
		super.dispose();
	}

	public void writePpm(final File file) {
		final ByteBuffer buffer = getPixels();

		try (final OutputStream fOut = new BufferedOutputStream(
				new FileOutputStream(file))) {
			// Takes four bytes per pixel, reading B, G and R and skipping alpha for each.
			final int pixelCount = buffer.limit() / 4;
			final OutputStreamWriter writer = new OutputStreamWriter(
					fOut, "UTF-8");
			writer.write("P6\n");
			writer.write(getWidth() + " " + getHeight() + "\n");
			writer.write("255\n");
			// The flush makes sure the text header reaches fOut before the raw pixel bytes, which
			// are written to fOut directly.
			writer.flush();
			for (int i = 0; i < pixelCount; i++) {

				final byte b = buffer.get();
				final byte g = buffer.get();
				final byte r = buffer.get();
				buffer.get(); // alpha
				fOut.write(r);
				fOut.write(g);
				fOut.write(b);

			}
			fOut.close();
		} catch (final IOException e) {
			// Write errors are reported through Assertions.reporter instead of being thrown.
			Assertions.reporter.report(e);
		}
	}

	@Override
	public Canvas createCanvas() {
		return createGraphicsOutput();
	}
}
