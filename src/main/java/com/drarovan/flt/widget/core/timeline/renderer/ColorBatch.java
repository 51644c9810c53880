package com.drarovan.flt.widget.core.timeline.renderer;

import java.util.Arrays;

import unnamed.Color3;

/**
 * Per-time-slot accumulators. Each slot holds stride layers, and each layer holds an x and a y
 * offset.
 */
final class ColorBatch {

    private boolean[] touched;
    // two floats (x, y) per entry
    private float[] offsets;
    private Color3[] fills;
    private Color3[] strokes;
    private final int stride;

    public ColorBatch(final int length, final int stride) {
        // With length 4 and stride 3 this gives 12 entries and 24 offset floats.
        final int batchSize = length * stride;
        touched = new boolean[length];
        offsets = new float[2 * batchSize];
        fills = new Color3[batchSize];
        strokes = new Color3[batchSize];
        this.stride = stride;
    }

    /**
     * Deep copies the arrays, so changes to the copy do not affect the source batch.
     */
    public ColorBatch(final ColorBatch copyToUse) {
        final boolean[] isTouched = copyToUse.getTouched();
        final float[] coords = copyToUse.getFills();
        final Color3[] fillColors = copyToUse.getStrokes();
        final Color3[] lineColors = copyToUse.getOffsets();
        touched = Arrays.copyOf(isTouched, isTouched.length);
        offsets = Arrays.copyOf(coords, coords.length);
        strokes = Arrays.copyOf(lineColors, lineColors.length);
        fills = Arrays.copyOf(fillColors, fillColors.length);
        stride = copyToUse.getStride();
    }

    public void accumulate(final int timeIndex, final int layer, final float positionOffsetX, final float positionOffsetY,
                           final Color3 color3a,
                           final Color3 color3b) {
        // A layer is expected to be below stride, or it overlaps the next time slot.
        final int index = stride * timeIndex + layer;
        touched[timeIndex] = true;
        // Offsets add up across calls instead of being replaced.
        offsets[index * 2] += positionOffsetX;
        offsets[index * 2 + 1] += positionOffsetY;
        if (color3a != null) {
            // Colours are indexed by time slot rather than by entry, and the last non-null colour
            // wins.
            fills[timeIndex] = color3a;
        }
        if (color3b != null) {
            strokes[timeIndex] = color3b;
        }
    }

    public void setTouched(boolean[] touched) {
        // Stores the array as given, so the caller and this batch share it.
        this.touched = touched;
    }

    public boolean[] getTouched() {
        return touched;
    }

    /**
     * The accumulated (x, y) pair of every entry, two floats per entry: the peaks that
     * ItemCache draws (WaveformRenderer.drawPeaksTiled's peak data).
     */
    public float[] getFills() {
        return offsets;
    }

    /** The fill colour of each time slot (the fill colours drawPeaksTiled takes). */
    public Color3[] getStrokes() {
        return fills;
    }

    /** The line colour of each time slot (the line colours drawPeaksTiled takes). */
    public Color3[] getOffsets() {
        return strokes;
    }

    public int getStride() {
        return stride;
    }
}
