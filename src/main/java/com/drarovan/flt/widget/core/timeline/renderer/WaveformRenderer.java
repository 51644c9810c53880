/*
 * Paints audio waveforms from peak data, one vertical band per channel or a single band when
 * stacked. renderChannels stores the target rectangle, maps it to a time range of the source, and
 * has renderChannel fetch peaks from the source's AudioAnalysis and pass them to drawPeaksTiled.
 * drawPeaksTiled writes straight into an acquired PixelSurface, shading each pixel by how many of
 * its column's peak ranges cover it. When no surface is available it falls back to drawPeaks,
 * which fills one rectangle per column. The origin and size fields are overwritten by each
 * renderChannels call and then read by channelY and channelHeight.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.document.core.iface.FileSource;
import com.drarovan.flt.sample_analysis.AudioAnalysis;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.PixelSurface;

import java.io.File;
import java.nio.IntBuffer;

import unnamed.Assertions3;
import unnamed.Color3;
import unnamed.Component;

public class WaveformRenderer {
    /**
     * originX, originY, width and height are set by renderChannels and then read by renderChannel,
     * channelY and channelHeight.
     */
    protected long originX;
    protected long originY;
    protected int width;
    protected int height;
    protected Component context;
    protected final RenderContext timelineModel;
    protected final GraphicsContext graphics;
    /**
     * Used as the number of peaks per pixel column. computePeaks asks for width × sampleRate
     * peaks, and drawPeaksTiled receives it as peaksPerColumn.
     */
    protected final int sampleRate;
    protected final boolean stacked;

    public WaveformRenderer(Component context, GraphicsContext graphics, RenderContext timeline, int sampleRate, boolean stacked) {
        this.context = context;
        this.graphics = graphics;
        this.timelineModel = timeline;
        this.sampleRate = sampleRate;
        this.stacked = stacked;
    }

    public static void renderClip(Component context, GraphicsContext graphics, int x, int y, int width, int height, long clipLength, FileSource source, Color3[] fill, Color3[] line, double opacity) {
        // A short-lived renderer with no RenderContext, 4 peaks per column, and channels drawn in
        // separate bands.
        WaveformRenderer renderer = new WaveformRenderer(context, graphics, null, 4, false);
        renderer.renderChannels(source, x, y, width, height, clipLength, fill, line, opacity);
    }

    /**
     * renderClip with theme colours: each paints the palette colour it stands for.
     */
    public static void renderClip(Component context, GraphicsContext graphics, int x, int y, int width, int height, long clipLength, FileSource source, unnamed.Color2[] fill, unnamed.Color2[] line, double opacity) {
        // Both Color2 arrays are resolved against the component before delegating.
        renderClip(context, graphics, x, y, width, height, clipLength, source, toColors(context, fill), toColors(context, line), opacity);
    }

    private static Color3[] toColors(Component context, unnamed.Color2[] colors) {
        final Color3[] result = new Color3[colors.length];
        for (int i = 0; i < colors.length; ++i) {
            // Each entry is resolved separately and keeps its index, so per-column colour arrays
            // still line up with columns.
            result[i] = unnamed.Palette.standard().resolve(colors[i]).colorFor(context);
        }
        return result;
    }

    void renderChannels(FileSource source, int x, int y, int width, int height, long clipLength, Color3[] fill, Color3[] line, double opacity) {
        // With no analysis nothing is drawn and the stored rectangle keeps its previous values.
        if (source.getAnalysis() == null) {
            return;
        }
        originX = x;
        originY = y;
        this.width = width;
        this.height = height;
        double fileDuration = source.getDuration();
        // Example: x 100, width 50, clipLength 1000 and duration 10 give a range of 1.0 to 1.5.
        // clipLength must be non-zero for this range to be finite.
        double minTime = x * fileDuration / clipLength;
        double maxTime = (x + width) * fileDuration / clipLength;
        if (this.stacked) {
            // Stacked mode asks the analysis for channel -1 once instead of looping over the
            // channels.
            renderChannel(source, -1, minTime, maxTime, fill, line, opacity);
        } else {
            for (int chan = 0; chan < source.getChannelCount(); ++chan) {
                renderChannel(source, chan, minTime, maxTime, fill, line, opacity);
            }
        }
    }

    private void renderChannel(FileSource source, int channel, double minTime, double maxTime, Color3[] fill, Color3[] line, double opacity) {
        float[] peaks = computePeaks(source, this.width, channel, minTime, maxTime);
        int channelCount = source.getChannelCount();
        // Each colour array holds either one colour for every column or one colour per column.
        assert Assertions3.checkArgument(line.length == 1 || line.length >= this.width);
        assert Assertions3.checkArgument(fill.length == 1 || fill.length >= this.width);
        // selection is null, so every column is drawn. The final false makes each column span its
        // own peak extent rather than the whole band.
        WaveformRenderer.drawPeaksTiled(context, graphics, null, peaks, this.sampleRate, fill, line, this.originX, this.originX + this.width, this.channelY(channel, channelCount), this.channelHeight(channelCount), opacity, false);
    }

    protected float[] computePeaks(FileSource source, double width, int channel, double minTime, double maxTime) {
        File file = source.getFile();
        long startFrame = source.getStartFrame();
        // Example: width 200 at 4 peaks per column requests 800 peaks, which the drawing code
        // reads as 1600 floats.
        int peakCount = (int) (width * this.sampleRate);
        AudioAnalysis analysis = (AudioAnalysis) source.getAnalysis();
        return analysis.computePeaks(file, startFrame, peakCount, channel, minTime, maxTime);
    }

    public static void drawPeaksTiled(Component context, GraphicsContext graphicsContext, boolean[] selection, float[] peaksData, int peaksPerColumn, Color3[] fill, Color3[] line, long minX, long maxX, long minY, int height, double opacity, boolean stacked) {
        PixelSurface pixelSurface = graphicsContext.acquireSurface(minX, minY, (int) (maxX - minX), height);
        if (pixelSurface == null) {
            WaveformRenderer.drawPeaks(context, graphicsContext, peaksData, peaksPerColumn, fill, line, minX, maxX, minY, height, opacity);
            return;
        }
        // An empty clip leaves nothing to paint, so the pixels are released without flushing.
        if (pixelSurface.getBounds().isEmpty()) {
            pixelSurface.releasePixels();
            return;
        }
        IntBuffer pixelSurfaceBuffer = pixelSurface.getPixels();
        int surfaceWidth = pixelSurface.getWidth();
        int x = 0;
        // At least one peak per column keeps the arrays non-empty and the blend ratio finite.
        int nPeaks = Math.max(1, peaksPerColumn);
        long[] ysTop = new long[nPeaks];
        long[] ysBottom = new long[nPeaks];
        // One slot for each coverage count from 0 through nPeaks.
        int[] colorBucket = new int[nPeaks + 1];
        LongRectangle clipRect = pixelSurface.getBounds();
        for (long xTile = minX; xTile < maxX; ++xTile) {
            // x is the column offset from minX, and it indexes the selection, the colour arrays
            // and the peak data.
            if (selection == null || selection[x]) {
                Color3 fl = fill.length > 1 ? fill[x] : fill[0];
                Color3 lineColor = line.length > 1 ? line[x] : line[0];
                // A column is skipped when either colour is null or xTile lies outside the clip
                // horizontally; the test uses the clip's top row.
                if (fl != null && lineColor != null && clipRect.containsPoint(xTile, clipRect.getY())) {
                    // Stacked columns span the whole band. Otherwise the span starts inverted and
                    // grows to cover the peaks.
                    long aMin = stacked ? minY : minY + (long) height;
                    long aMax = stacked ? minY + (long) height : minY;
                    // one color per number of overlapping peaks in a pixel
                    for (int yBase = 0; yBase <= nPeaks; ++yBase) {
                        // Example with nPeaks 4: slot 0 is pure fill, slot 2 is halfway to the
                        // line colour, and slot 4 is the line colour.
                        colorBucket[yBase] = pixelSurface.toPixel(fl.blend(lineColor, (float) yBase / nPeaks));
                    }
                    for (int v = 0; v < nPeaks; ++v) {
                        int i = nPeaks * x + v;
                        // Peaks are interleaved min/max pairs scaled by opacity. A value of 1 maps
                        // to minY and -1 maps to minY + height.
                        double min = (double) (peaksData[i * 2]) * opacity;
                        double max = (double) (peaksData[i * 2 + 1]) * opacity;
                        assert Assertions3.check(max >= min);
                        ysTop[v] = (int) ((double) minY + (double) height * (0.5 - 0.5 * max));
                        ysBottom[v] = (int) ((double) minY + (double) height * (0.5 - 0.5 * min));
                        if (stacked) continue;
                        aMin = Math.min(aMin, ysTop[v]);
                        aMax = Math.max(aMax, ysBottom[v]);
                    }
                    // Clamping to the clip's rows keeps every pixelIndex inside the buffer.
                    aMin = Math.max(aMin, clipRect.getY());
                    aMax = Math.min(aMax, clipRect.getMaxY() - 1);
                    int pixelIndex = pixelSurface.pixelIndex(xTile, aMin);
                    for (long y = aMin; y <= aMax; ++y) {
                        int peakInColumn = 0;
                        for (int peak = 0; peak < nPeaks; ++peak) {
                            // Rows between separate peak ranges have a count of 0 and get the pure
                            // fill colour.
                            if (y < ysTop[peak] || y > ysBottom[peak]) continue;
                            ++peakInColumn;
                        }
                        pixelSurfaceBuffer.put(pixelIndex, colorBucket[peakInColumn]);
                        // Stepping by the surface width moves one row down the same column.
                        pixelIndex += surfaceWidth;
                    }
                }
            }
            ++x;
        }
        pixelSurface.flushPixels();
        pixelSurface.releasePixels();
    }

    public static void drawPeaks(Component context, GraphicsContext gc, float[] peaksData, int peaksPerColumn, Color3[] fill, Color3[] line, long minX, long maxX, long minY, int height, double opacity) {
        int x = 0;
        Color3 lastColor = null;
        int colorsPerPeak = 0;
        if (line != null && line.length > 0) {
            // Acts as a flag: 1 reads a line colour per column, 0 sets a single colour once. Fill
            // colours are not used on this path.
            colorsPerPeak = line.length > 1 ? 1 : 0;
            if (colorsPerPeak == 0) {
                lastColor = line[0];
            }
        }
        for (long xx = minX; xx < maxX; ++xx) {
            long aMin = minY + (long) height;
            long aMax = minY;
            if (colorsPerPeak != 0) {
                lastColor = line[x];
            }
            if (lastColor != null) {
                gc.setColor(lastColor);
            }
            for (int v = 0; v < peaksPerColumn; ++v) {
                long yBottom;
                long yTop;
                int i = peaksPerColumn * x + v;
                double min = (double) (peaksData[i * 2]) * opacity;
                double max = (double) (peaksData[i * 2 + 1]) * opacity;
                assert Assertions3.check(max >= min);
                yTop = (int) ((double) minY + (double) height * (0.5 - 0.5 * max));
                yBottom = (int) ((double) minY + (double) height * (0.5 - 0.5 * min));
                aMin = Math.min(aMin, yTop);
                aMax = Math.max(aMax, yBottom);
            }
            // The top is clamped to the band and the bottom to its last row, so no rectangle
            // extends outside the band.
            long maxY = Math.max(aMin, minY);
            gc.drawRect(xx, maxY, 1L, Math.min(aMax, minY + (long) height - 1) - maxY);
            gc.fillPath();
            ++x;
        }
    }

    int channelY(int channel, int channelCount) {
        int index = !this.stacked ? channel : 0;
        // channels are separated by a gap of 3 pixels
        return (int) (this.originY + index * (this.channelHeight(channelCount) + 3));
    }

    int channelHeight(int channelCount) {
        // Example: height 100 with 2 channels leaves 97 pixels, so each band is 48 pixels tall and
        // channel 1 starts at originY + 51.
        int channels = !this.stacked ? channelCount : 1;
        int extra = (channels - 1) * 3;
        return (this.height - extra) / channels;
    }


}
