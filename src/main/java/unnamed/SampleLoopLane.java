/*
 * Draws and edits a sample lane that shows a play region from top to bottom and, when looping, a
 * loop region from start to end, with draggable handles, a playhead and extra marker lines.
 * Painted positions come from the model combined with up to three optional RampSource ratios, so
 * the loop and playhead can sit away from the stored model values while a ramp moves. Two guard
 * flags stop the horizontal scroller and the loop controller from feeding each other's changes
 * back in a cycle. attach and detach wire the model, loop controller, marker source and ramps to
 * repaint callbacks, and marker events rebuild the cached marker pixels.
 */
package unnamed;

import com.drarovan.base.geom.Anchor;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRange;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.sound.MidiPitchConverter;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.FileSource;
import com.drarovan.flt.sample_analysis.SampleAnalysis;
import com.drarovan.graphics.Gradient;
import com.drarovan.ramona.core.Parameter;

import java.io.File;
import java.util.Iterator;
import java.util.function.Consumer;

public class SampleLoopLane extends SampleLaneBase implements EventListener {

    /**
     * Shared by every model and controller registration, so one reference is enough to add and
     * later remove the repaint callback.
     */
    private EventListener repaintListener = event -> requestRepaint();

    /**
     * Source of external marker times; each entry carries a time in column 0 and a channel index
     * in column 1, read in updateMarkers.
     */
    private SampleMarkerSource sampleSource;
    /**
     * Optional ramps; each may be null. startRamp drives the playhead progress, endRamp feeds
     * getStartRatio and fadeRamp feeds getEndRatio.
     */
    private RampSource startRamp;
    private RampSource endRamp;
    private RampSource fadeRamp;

    /**
     * The playhead moves in every mode, so start ramp changes always repaint.
     */
    private EventListener onStartRampChanged = event -> requestRepaint();
    /**
     * The end and fade ramps only shift the loop region, which is not drawn when looping is off,
     * so their changes repaint only while looping.
     */
    private EventListener onRampChanged = event -> {
        if (isLooping()) {
            requestRepaint();
        }
    };

    /**
     * Set while onScroll pushes a scroll offset into the loop controller; onStartMarkerChanged
     * ignores events while it is set, so a scroll never scrolls the scroller again.
     */
    private boolean updatingFromModel;
    /**
     * Set while onValueChanged pushes a drag direction into the loop controller;
     * onEndMarkerChanged ignores events while it is set.
     */
    private boolean updatingFromView;

    RampController loopController;

    /**
     * Pixel positions of the external markers for the current channel, rebuilt by updateMarkers
     * and drawn by paintMarkers.
     */
    private final TimeSet markerTimes = new TimeSet();

    /**
     * Turns an end-marker value from the controller into a lane value change at the scroller's
     * current position. A value of zero or below is replaced by the viewport fraction at that
     * position, then scaled by units per pixel; isDragging is false, so no direction is sent back.
     */
    private final ValueListener onEndMarkerChanged = change -> {
        final ValueEvent event = (ValueEvent) change;
        if (!updatingFromView) {
            double value = (Double) event.getValue();
            Scroller scroller = RampRegistry.findScroller(this, Orientation.HORIZONTAL);
            if (scroller != null) {
                long position = scroller.getPosition();
                // Non-positive values are treated as "no value given" and fall back to the
                // fraction under the current scroll position.
                if (value <= 0.0) {
                    value = getViewport().fractionAt(position);
                }
                onValueChanged(value * getUnitsPerPixel(), position, false);
            }
        }
    };

    /**
     * Scrolls the horizontal scroller to the pixel of the new start-marker value, unless the value
     * came from this lane's own onScroll.
     */
    private final ValueListener onStartMarkerChanged = change -> {
        final ValueEvent event = (ValueEvent) change;
        if (!updatingFromModel) {
            double value = (Double) event.getValue();
            Scroller scroller = RampRegistry.findScroller(this, Orientation.HORIZONTAL);
            if (scroller != null) {
                scroller.scrollTo(toPixel(value));
            }
        }
    };

    /**
     * Builds a lane in a fixed order: setup wires the collaborators and model first, reset runs
     * only after that, and the assertion checks the base class reports itself initialized.
     */
    public static SampleLoopLane create(final SampleLoopModel model, final SampleMarkerSource sampleSource,
            final RampSource startRamp,
            final RampSource endRamp,
            final RampSource fadeRamp) {
        SampleLoopLane lane = new SampleLoopLane();

        lane.setup(model, sampleSource, startRamp, endRamp, fadeRamp);
        lane.reset();

        assert (Assertions3.check(lane.isInitialized()));
        return lane;
    }

    /**
     * Protected so instances come from create, which guarantees setup and reset are called.
     */
    protected SampleLoopLane() {
    }

    /**
     * Stores the collaborators. The file source is handed to the base class before setModel, and
     * loopController is assigned before setModel, so anything triggered by setModel already sees
     * them. Any ramp may be null; a missing start or end ramp reads as ratio 0, a missing fade ramp as ratio 1.
     */
    protected final void setup(final SampleLoopModel model, final SampleMarkerSource sampleSource, final RampSource startRamp,
            final RampSource endRamp, final RampSource fadeRamp) {
        super.setSource(model.getContent().getFileSource());

        loopController = model.getLoopController();

        this.sampleSource = sampleSource;
        this.startRamp = startRamp;
        this.endRamp = endRamp;
        this.fadeRamp = fadeRamp;

        setModel(model);
    }

    /**
     * The relative ratio is ignored; the duration always comes from the loop controller.
     */
    @Override
    protected double computeDuration(final double relativeRatio) {
        return loopController.getDuration();
    }

    @Override
    public double toFraction(final long pixel) {
        final double units = loopController.getLength();
        if (units <= 0.0) {
            return 0.0;
        }
        return pixel * getUnitsPerPixel() / units;
    }

    @Override
    public void onValueChanged(final double units, final long pixel, final boolean isDragging) {
        // Reentry while a direction update is in progress would mean the controller echoed the
        // change back into this lane.
        assert (Assertions3.check(!updatingFromView));

        super.onValueChanged(units, pixel, isDragging);
        if (isDragging) {
            // At or past the pixel of the full sample duration the drag direction is forced to -1;
            // before that the base class forwardDirection is used.
            double direction = toPixel(getTimeContext().getDurationFrames()) <= pixel ? -1.0 : forwardDirection;
            updatingFromView = true;
            loopController.setDirection(direction);
            updatingFromView = false;
        }
    }

    @Override
    protected void onScroll(final double frameOffset) {
        // Offsets are frame positions and must not be negative.
        assert (Assertions3.check(frameOffset >= 0.0));

        super.onScroll(frameOffset);

        // Reentry here would mean the controller scroll triggered another scroll of this lane.
        assert (Assertions3.check(!updatingFromModel));
        updatingFromModel = true;
        loopController.scrollTo(frameOffset);
        updatingFromModel = false;
    }

    /**
     * Paints the loop background over the base background: a gradient from the base color into the
     * dim loop color before the loop start, the solid dim color inside, and a gradient back out
     * before the loop end.
     */
    @Override
    protected void paintBackground(final com.drarovan.graphics.GraphicsContext gc, final LongRectangle dirty,
            final Color3 baseColor) {
        super.paintBackground(gc, dirty, baseColor);

        SampleLoopModel model = getModel();

        if (isLooping()) {
            final Color3 activeColor = createDimColor();

            final double loopStart = getLoopStart();
            final double loopEnd = getLoopEnd();
            // The inset span is capped by both the loop start and the loop length. Example: start
            // 100, end 300 gives min(100, 200) = 100; with an inset size of 0.25 the ramps begin
            // 25 units before each edge, at 75 and 275.
            final double inset = Math.min(loopStart, loopEnd - loopStart);
            final long startPixel = toPixel(loopStart);
            final long endPixel = toPixel(loopEnd);
            final long startInPixel = toPixel(loopStart - computeLoopInset(model) * inset);
            final long endInPixel = toPixel(loopEnd - computeLoopInset(model) * inset);
            // With the inset disabled computeLoopInset is 0, the two pixels match, and the strict
            // comparison skips the gradient entirely.
            if (startPixel > startInPixel) {
                Gradient gradient = gc.createLinearGradient(startInPixel, 0.0, startPixel, 0.0);
                gradient.addStop(0.0, baseColor);
                gradient.addStop(1.0, activeColor);
                gc.setFill(gradient);
                gc.drawRect(startInPixel, 0L, startPixel - startInPixel, getLaneHeight());
                gc.fillPath();
                gradient.release();
            }
            if (endPixel > endInPixel) {
                Gradient gradient = gc.createLinearGradient(endInPixel, 0.0, endPixel, 0.0);
                // Stops are reversed compared with the start ramp, so the color fades from the
                // active color at endInPixel back to the base color at endPixel.
                gradient.addStop(1.0, baseColor);
                gradient.addStop(0.0, activeColor);
                gc.setFill(gradient);
                gc.drawRect(endInPixel, 0L, endPixel - endInPixel, getLaneHeight());
                gc.fillPath();
                gradient.release();
            }
            // The solid section is painted only when it is non-empty and overlaps the lane's pixel
            // range, and it is clipped to the dirty rectangle.
            if (endInPixel > startPixel && endInPixel > 0 && startPixel < getMaxPixel()) {
                LongRectangle rect = dirty.intersection(
                        new LongRectangle(startPixel, 0L, endInPixel - startPixel, getLaneHeight()));
                if (!rect.isEmpty()) {
                    gc.setColor(activeColor);
                    gc.clipToRect(rect);
                    gc.fillPath();
                }
            }
        }
        if (showsZoomHandles()) {
            paintZoomHandles(gc, model);
        }
    }

    /**
     * Draws thin vertical guide lines spaced one key interval apart once zoomed in far enough.
     * Lines fade in: alpha is (units - 20) / 20 * 0.5 capped at 1, so units of 40 give 0.5 and
     * units of 80 or more give full opacity.
     */
    private void paintZoomHandles(final com.drarovan.graphics.GraphicsContext gc, final SampleLoopModel model) {
        // The interval is the reciprocal of the frequency for the key difference between range
        // start and range end.
        final double deltaKey = 1.0 / MidiPitchConverter.keyToFrequency(model.getRangeStart() - model.getRangeEnd());
        final double units = deltaKey / zoomFactor / gc.getScale();
        final double threshold = 20.0;
        if (units > threshold) {
            final float alpha = Math.min(1.0F, (float) ((units - threshold) / threshold) * 0.5F);
            gc.setColor(getTheme().getShadeSet().colorFor(this).dimmed(alpha));

            final DoubleRectangle dirty = gc.getBounds();
            // Only values inside the visible bounds and inside the lane's pixel range are covered.
            double minValue = pixelToValue(Math.max(0.0, dirty.getX()));
            double maxValue = pixelToValue(Math.min(getMaxPixel(), dirty.getMaxX()));

            // Starts from the multiple of the interval at or below the first visible value; the
            // value is advanced before drawing, so the first line is one interval above that
            // multiple.
            double value = Math.floor(minValue / deltaKey) * deltaKey;
            while (value < maxValue) {
                value += deltaKey;
                gc.drawRect(toPixel(value), 0L, 1L, getLaneHeight());
                gc.fillPath();
            }
        }
    }

    @Override
    protected void onVisibilityChanged(final boolean visible) {
        super.onVisibilityChanged(visible);
        // Layout depends on visibility, so it is refreshed after the base class has updated its
        // state.
        refreshLayout();
    }

    /**
     * Inset fraction used by all loop painting, or 0 when insets are disabled, which collapses
     * every fade ramp to zero width.
     */
    private double computeLoopInset(final SampleLoopModel model) {
        return isInsetEnabled() ? model.getInsetSize() : 0.0;
    }

    @Override
    protected void paintContent(final com.drarovan.graphics.GraphicsContext gc, final LongRectangle dirty) {
        super.paintContent(gc, dirty);

        paintMarkers(gc, dirty);
    }

    /**
     * Computes a color for each pixel column from offset to offset + count - 1. Columns inside the
     * played range use the main palette color and the rest a mix toward the base color; while
     * looping, loop columns blend toward the selection color with linear ramps at the inset edges.
     */
    @Override
    protected Color3[] computeColors(final com.drarovan.graphics.GraphicsContext gc, final int offset, final int count) {
        final Color3[] colors = new Color3[count];
        final Color3 selectedColor = getTheme().getSelectionPalette().colorFor(this);
        final Color3 baseColor = gc.convertColor(getTheme().getMainPalette().colorFor(this));
        final Color3 sampleColor = gc.convertColor(baseColor.mixWith(getBaseColor(), 0.8F));
        final Color3 selectionColor = gc.convertColor(
                baseColor.mixWith(selectedColor, 0.8F).adjustHsb(0.0F, -0.1F, 0.1F));
        final SampleLoopModel model = getModel();
        final double startBound = getLoopStart();
        final double endBound = getLoopEnd();
        boolean isLooping = isLooping();
        final double inset = computeLoopInset(model);
        final boolean isReversed = model.isReversed();
        // While looping, the played range is cut at the loop boundary on the side the sample plays
        // toward: the loop start when reversed, the loop end otherwise.
        final long start = toPixel(isLooping && isReversed ? startBound : getTopPosition());
        final long end = toPixel(isLooping && !isReversed ? endBound : getBottomPosition());
        final double visualSpan = Math.min(startBound, endBound - startBound);

        final long loopStart = toPixel(startBound);
        final long inLoopStart = toPixel(startBound - inset * visualSpan);
        final long inLoopEnd = toPixel(endBound - inset * visualSpan);
        final long loopEnd = toPixel(endBound);

        for (int idx = 0; idx < count; ++idx) {
            final int i = offset + idx;
            Color3 color = i >= start && i <= end ? baseColor : sampleColor;
            if (isLooping && i >= inLoopStart && i <= loopEnd) {
                // The ramp branches only hold when their span is non-empty, so the divisions never
                // divide by zero. Example: inLoopStart 10, loopStart 20 and column 15 give p = 5 /
                // 10 = 0.5.
                if (i >= inLoopStart && i < loopStart) {
                    final float p = (float) (i - inLoopStart) / (loopStart - inLoopStart);
                    assert (Assertions3.checkFlag(p >= 0.0F && p <= 1.0F));
                    color = color.mixWith(selectionColor, p);
                } else if (i >= inLoopEnd && i < loopEnd) {
                    // p falls from 1 at inLoopEnd to near 0 just before loopEnd, fading out the
                    // selection color at the loop end.
                    final float p = (float) (loopEnd - i) / (loopEnd - inLoopEnd);
                    assert (Assertions3.checkFlag(p >= 0.0F && p <= 1.0F));
                    color = color.mixWith(selectionColor, p);
                } else {
                    color = selectionColor;
                }
            }
            colors[idx] = color;
        }

        return colors;
    }

    @Override
    protected double computeScale() {
        // The zoom ratio from the model is clamped with MathUtils.clampUnit before it becomes the
        // scale.
        return MathUtils.clampUnit(getModel().getZoomRatio());
    }

    private Color3 createDimColor() {
        // Dim loop color shared by background and fade painting: the base color mixed with the
        // selection color at weight 0.3.
        return getBaseColor().mixWith(getTheme().getSelectionPalette().colorFor(this), 0.3F);
    }

    /**
     * Same column layout as computeColors, but only for the fade layer: the base color outside the
     * loop or when not looping, the dim color inside, and linear ramps between them across the
     * inset spans.
     */
    @Override
    protected Color3[] computeFadeColors(final com.drarovan.graphics.GraphicsContext gc, final int offset,
            final int count) {
        final Color3[] fadeColors = new Color3[count];
        final Color3 baseColor = gc.convertColor(getBaseColor());
        final Color3 activeColor = gc.convertColor(createDimColor());
        final SampleLoopModel model = getModel();

        final double startBound = getLoopStart();
        final double endBound = getLoopEnd();
        final double flendAmt = computeLoopInset(model);
        final double loopSpan = Math.min(startBound, endBound - startBound);

        final long loopStart = toPixel(startBound);
        final long roundIn = toPixel(startBound - flendAmt * loopSpan);
        final long roundOut = toPixel(endBound - flendAmt * loopSpan);
        final long loopEnd = toPixel(endBound);
        final boolean looping = isLooping();
        for (int idx = 0; idx < count; ++idx) {
            final int i = offset + idx;
            if (!looping || i < roundIn || i > loopEnd) {
                fadeColors[idx] = baseColor;
            } else if (i >= roundIn && i < loopStart) {
                float p = (float) (i - roundIn) / (loopStart - roundIn);
                assert (Assertions3.checkFlag(p >= 0.0F && p <= 1.0F));
                fadeColors[idx] = baseColor.mixWith(activeColor, p);
            } else if (i >= roundOut && i < loopEnd) {
                float p = (float) (loopEnd - i) / (loopEnd - roundOut);
                assert (Assertions3.checkFlag(p >= 0.0F && p <= 1.0F));
                fadeColors[idx] = baseColor.mixWith(activeColor, p);
            } else {
                fadeColors[idx] = activeColor;
            }
        }

        return fadeColors;
    }

    /**
     * Paints markers in a fixed order, so later ones are drawn over earlier ones: loop handles and
     * the inset center line, the top play handles, external marker lines, then the playhead and
     * the shifted loop lines.
     */
    private void paintMarkers(final com.drarovan.graphics.GraphicsContext gc, final LongRectangle dirty) {
        final ThemeContext theme = getTheme();
        final Color3 highlight = Color3.HIGHLIGHT;
        final Color3 loopColor = theme.getLoopPalette().colorFor(this);
        final Color3 selectionColor = theme.getSelectionPalette().colorFor(this);
        final SampleLoopModel model = getModel();

        if (isLooping()) {
            Color3 color = selectionColor;
            paintMarker(gc, dirty, model.getBottomRightHandle(), color, Anchor.BOTTOM_RIGHT, true);
            paintMarker(gc, dirty, model.getBottomLeftHandle(), color, Anchor.BOTTOM_LEFT, true);

            // Same inset span formula as the background painting, so the center line matches the
            // end of the solid loop section.
            double inset = Math.min(model.getStart(), model.getEnd() - model.getStart());
            if (isInsetEnabled()) {
                // The center line is highlighted while the controller reports it is syncing from
                // the center handle's key.
                if (loopController.getSyncingFromLoop() == model.getCenterHandle().getIdentifier().getKey()) {
                    color = color.mixWith(highlight, 0.75F);
                }
                paintLine(gc, dirty, toPixel(model.getEnd() - inset * computeLoopInset(model)), color, Anchor.CENTER,
                        true);
            }
        }

        // While looping only the play handle on the side away from the loop is shown: the
        // top-right handle is hidden when reversed and the top-left handle when playing forward.
        boolean showTopRightMarker = !(isLooping() && model.isReversed());
        boolean showTopLeftMarker = !(isLooping() && !model.isReversed());
        if (showTopRightMarker) {
            paintMarker(gc, dirty, model.getTopRightHandle(), loopColor, Anchor.TOP_RIGHT, true);
        }

        if (showTopLeftMarker) {
            paintMarker(gc, dirty, model.getTopLeftHandle(), loopColor, Anchor.TOP_LEFT, true);
        }
        Iterator<Long> iterator = markerTimes.pixelIterator();
        while (iterator.hasNext()) {
            paintLine(gc, dirty, iterator.next(), highlight, null, false);
        }

        final double startRatio = getStartRatio();
        final double endRatio = getEndRatio();
        // A preview draws the playhead from the start ramp; otherwise the moving edge is drawn
        // only when the animated position differs from the model value, which skips it when no
        // progress has been made.
        if (isPlayingPreview()) {
            final Color3 previewColor = theme.getNamedPalette("Panel Blue").colorFor(this);
            paintLine(gc, dirty, toPixel(getStartPosition()), previewColor, null, false);
        } else if (model.isReversed()) {
            final double bottom = getBottomPosition();
            if (bottom != model.getBottom()) {
                paintLine(gc, dirty, toPixel(bottom), loopColor, Anchor.TOP_LEFT, false);
            }
        } else {
            final double top = getTopPosition();
            if (top != model.getTop()) {
                paintLine(gc, dirty, toPixel(top), loopColor, Anchor.TOP_RIGHT, false);
            }
        }

        if (isLooping()) {
            // The shifted loop lines are drawn only when ramps have moved the loop away from its
            // model position: the start line when the start ratio is non-zero, the end line also
            // when the end ratio is not 1.
            if (startRatio != 0.0) {
                paintLine(gc, dirty, toPixel(getLoopStart()), selectionColor, Anchor.BOTTOM_RIGHT, false);
            }
            if (startRatio != 0.0 || endRatio != 1.0) {
                paintLine(gc, dirty, toPixel(getLoopEnd()), selectionColor, Anchor.BOTTOM_LEFT, false);
            }
        }

    }

    /**
     * Zone index of this lane's provider when the time base is a multisample zone group, otherwise
     * channel 0; updateMarkers uses it to pick which markers to show.
     */
    private int getChannelIndex() {
        SampleTimeBase timeBase = getTimeBase();
        if (timeBase instanceof MultisampleZoneGroup) {
            ZoneProvider provider = getModel().getAttachment(ZoneProvider.class);
            MultisampleZoneGroup zoneGroup = (MultisampleZoneGroup) timeBase;
            return zoneGroup.getZoneIndex(provider);
        }
        return 0;
    }

    /**
     * Linear playhead position between top and bottom from the start ramp ratio, or the top when
     * there is no ramp. Example: top 0, bottom 1000, ratio 0.25 gives 250. Callers are expected to
     * use it only while flipped.
     */
    private double getStartPosition() {
        final SampleLoopModel model = getModel();
        assert (Assertions3.checkFlag(flipped));
        final double progress = startRamp != null ? startRamp.getRatio() : 0.0;
        return model.getTop() + (model.getBottom() - model.getTop()) * progress;
    }

    /**
     * Top edge of the played range. It stays at the model top when reversed or flipped; otherwise
     * it moves toward the bottom with the ramp progress and, while looping, stops at the loop end.
     * Example: top 0, bottom 1000, progress 0.5 gives 500, capped to 400 if the loop ends there.
     */
    private double getTopPosition() {
        final SampleLoopModel model = getModel();
        final boolean stopProgress = model.isReversed() || flipped;
        if (stopProgress) {
            return model.getTop();
        }
        final double progress = getAnimatedProgress();
        double top = model.getTop() + (model.getBottom() - model.getTop()) * progress;
        if (isLooping()) {
            top = Math.min(top, getLoopEnd());
        }
        return top;
    }

    /**
     * Mirror of getTopPosition: the bottom edge moves toward the top only when reversed and not
     * flipped, and while looping it does not pass the loop start.
     */
    private double getBottomPosition() {
        final SampleLoopModel model = getModel();
        final boolean stopProgress = !model.isReversed() || flipped;
        if (stopProgress) {
            return model.getBottom();
        }
        final double progress = getAnimatedProgress();
        double bottom = model.getBottom() - (model.getBottom() - model.getTop()) * progress;
        if (isLooping()) {
            bottom = Math.max(bottom, getLoopStart());
        }
        return bottom;
    }

    /**
     * Loop start shifted by the play region length times the start ratio. Example: start 200, top
     * 0, bottom 1000 and ratio 0.1 give 200 + 1000 * 0.1 = 300.
     */
    private double getLoopStart() {
        final SampleLoopModel model = getModel();
        return model.getStart() + (model.getBottom() - model.getTop()) * getStartRatio();
    }

    private double getLoopEnd() {
        final SampleLoopModel model = getModel();
        // The end is derived from the shifted start plus the loop length scaled by the end ratio.
        // With no fade ramp the ratio is 1, so the loop keeps its model length.
        return getLoopStart() + (model.getEnd() - model.getStart()) * getEndRatio();
    }

    /**
     * Progress is 0 when flipped, so getTopPosition and getBottomPosition never animate in that
     * state.
     */
    private double getAnimatedProgress() {
        return startRamp != null && !flipped ? startRamp.getRatio() : 0.0;
    }

    /**
     * Taken from endRamp; without it the loop start is not shifted.
     */
    private double getStartRatio() {
        return endRamp != null ? endRamp.getRatio() : 0.0;
    }

    /**
     * Taken from fadeRamp; without it the ratio is 1, which keeps the model loop length.
     */
    private double getEndRatio() {
        return fadeRamp != null ? fadeRamp.getRatio() : 1.0;
    }

    /**
     * Loop painting, hit testing and several menu texts all depend on this: the model mode must be
     * something other than OFF and the base class must allow looping.
     */
    private boolean isLooping() {
        final SampleLoopModel model = getModel();
        return model.getMode() != SampleLoopMode.OFF && isLoopAllowed();
    }

    /**
     * Draws a parameter's handle at the pixel of its current value, highlighted while the loop
     * controller is syncing from that parameter's key.
     */
    private void paintMarker(final com.drarovan.graphics.GraphicsContext gc, final LongRectangle dirty,
            final Parameter parameter,
            final Color3 color, final Anchor anchor, final boolean tabStop) {
        Color3 paintedColor = color;
        if (loopController != null
                && loopController.getSyncingFromLoop() == parameter.getIdentifier().getKey()) {
            paintedColor = paintedColor.mixWith(Color3.HIGHLIGHT, 0.75F);
        }
        paintLine(gc, dirty, toPixel(parameter.getDoubleValue()), paintedColor, anchor, tabStop);
    }

    private void paintLine(final com.drarovan.graphics.GraphicsContext gc, final LongRectangle dirty, final long x,
            final Color3 color, final Anchor anchor, final boolean drawTapMarker) {
        // Returns early when the marker cannot touch the dirty area: the handle square when
        // anchored, otherwise a one-pixel column over the lane height.
        if (!dirty.intersects(
                anchor != null ? markerBounds(x, anchor, drawTapMarker) : new DoubleRectangle(x, 0, 1, getLaneHeight()))) {
            return;
        }
        // Handle markers get dark shadow lines on both sides of the line, using the line color's
        // alpha so they fade with it.
        if (drawTapMarker) {
            gc.setStrokeScale(1.0);
            gc.setColor(Color3.SHADOW.dimmed(color.getAlpha()));
            gc.moveTo(x - 0.5, 0.0);
            gc.lineTo(x - 0.5, getLaneHeight());
            gc.moveTo(x + 1.5, 0.0);
            gc.lineTo(x + 1.5, getLaneHeight());
            gc.restoreClip();
        }
        if (anchor != null && drawTapMarker) {
            DoubleRectangle bounds = markerBounds(x, anchor, drawTapMarker);
            bounds.grow(0.5);
            gc.clipToSurface(bounds);
            gc.restoreClip();
        }
        // Plain lines without a handle are drawn dimmed to 0.7 so they stand back from draggable
        // markers.
        gc.setColor(drawTapMarker ? color : color.dimmed(0.7F));
        gc.moveTo(x + 0.5, 0.0);
        gc.lineTo(x + 0.5, getLaneHeight());
        gc.restoreClip();
        // Anchored markers also fill their handle square from markerBounds.
        if (anchor != null) {
            gc.clipToSurface(markerBounds(x, anchor, drawTapMarker));
            gc.fillPath();
        }
    }

    @Override
    protected boolean supportsSelection() {
        return true;
    }

    /**
     * Adds edit actions for the clicked position. Snap and the click position are captured when
     * the menu is built, and each value is clamped to the sample length before it is stored.
     */
    @Override
    protected void populateMenu(ContentBuilder menu, double x, double y, InputModifiers mod) {
        super.populateMenu(menu, x, y, mod);
        boolean snap = getTimeBase().getGrid().isEnabled();
        menu.addAction("Set sample start", () -> getModel().setStart(clampToSample(pixelToValue(x), snap)));
        menu.addAction("Set sample end", () -> getModel().setEnd(clampToSample(pixelToValue(x), snap)));

        if (isLoopAllowed()) {
            // Setting either loop edge while the loop is OFF also switches the mode to LOOP, so
            // the new loop shows up straight away.
            menu.addAction("Set loop start", () -> {
                getModel().setLoopStart(clampToSample(pixelToValue(x), snap));
                if (getModel().getMode() == SampleLoopMode.OFF) {
                    getModel().setMode(SampleLoopMode.LOOP);
                }
            });
            menu.addAction("Set loop end", () -> {
                getModel().setLoopEnd(clampToSample(pixelToValue(x), snap));
                if (getModel().getMode() == SampleLoopMode.OFF) {
                    getModel().setMode(SampleLoopMode.LOOP);
                }
            });
        }
        menu.addSeparator();
        ContentBuilder.Entry detect = menu.addAction("Detect root key", this::detectRootKey);
        if (!isLooping()) {
            detect.setDescription("Using frequency of the play region");
        } else {
            detect.setDescription("Using frequency of the loop region");
        }

        // Multi-sample actions are offered only when no zone provider is attached, that is when
        // the lane is not already one zone of a multi-sample.
        if (getModel().getAttachment(ZoneProvider.class) == null) {
            menu.addSeparator();
            Listenable listenable = StudioApplication.getInstance().testServiceConnection().getListenable();
            MenuEntry convert = MenuEntry.create();
            convert.setChecked(listenable.getBoolValue());
            convert.setText("Convert to multi-sample");
            // The converter is looked up when the action runs; if none is attached the action does
            // nothing once assertions are off.
            convert.setAction(() -> {
                MultisampleConverter converter = getModel().getAttachment(MultisampleConverter.class);
                assert (Assertions3.check(converter != null));
                if (converter != null) {
                    converter.convert();
                }
            });
            menu.addItem(convert);
            menu.addAction("Clear", () -> {
                MultisampleConverter converter = getModel().getAttachment(MultisampleConverter.class);
                assert (Assertions3.check(converter != null));
                if (converter != null) {
                    converter.clearZones();
                }
            });
        }
    }

    /**
     * Estimates the root pitch over the loop region when looping, otherwise over the play region,
     * and stores it as a whole note plus fine tune. Example: 59.8 rounds to note 60 with a
     * difference of -0.2, stored as fine tune 0.2; the pitch ratio is reset to 1.
     */
    private void detectRootKey() {
        final SampleLoopModel model = getModel();
        final double start = isLooping() ? model.getStart() : model.getTop();
        final double end = isLooping() ? model.getEnd() : model.getBottom();
        final FileSource fileSource = getModel().getContent().getFileSource();
        if (fileSource != null) {
            File file = fileSource.getFile();
            long offset = fileSource.getLength();
            SampleAnalysis analysis = (SampleAnalysis) fileSource.getAnalysis();
            if (analysis != null) {
                double rootKey = analysis.detectRootPitch(file, offset, start, end);
                // A result of -1 means no pitch was found, and the model is then left unchanged.
                if (rootKey != -1.0) {
                    int rootNote = (int) Math.round(rootKey);
                    double finetune = rootKey - rootNote;
                    model.setRootNote(rootNote);
                    model.setFineTune(-finetune);
                    model.setPitchRatio(1.0);
                }
            }
        }
    }

    /**
     * Returns the first handle under the selection button position in a fixed order: loop start
     * and loop end handles only while looping, then the top play handles, then the center handle
     * when looping with insets enabled. Positions that match no handle go to the base class.
     */
    @Override
    protected AbstractDragInteraction hitTest(MouseButton button, double x, double y, InputModifiers mod,
            int componentId) {
        DoublePoint pos = new DoublePoint(x, y);
        if (button.equals(MouseButton.SELECTION)) {
            final SampleLoopModel model = getModel();
            double loopSpan = Math.min(model.getStart(), model.getEnd() - model.getStart());
            boolean isLooping = isLooping();
            boolean looping = isLooping() && isInsetEnabled();
            if (isLooping && markerBounds(toPixel(model.getStart()), Anchor.BOTTOM_RIGHT, true).contains(pos)) {
                return new MarkerDragInteraction(this, model.getBottomRightHandle());
            }

            if (isLooping && markerBounds(toPixel(model.getEnd()), Anchor.BOTTOM_LEFT, true).contains(pos)) {
                return new MarkerDragInteraction(this, model.getBottomLeftHandle());
            }

            if (markerBounds(toPixel(model.getTop()), Anchor.TOP_RIGHT, true).contains(pos)) {
                return new MarkerDragInteraction(this, model.getTopRightHandle());
            }

            if (markerBounds(toPixel(model.getBottom()), Anchor.TOP_LEFT, true).contains(pos)) {
                return new MarkerDragInteraction(this, model.getTopLeftHandle());
            }
            // The center handle sits at the loop end minus the inset size times the capped span,
            // matching where paintMarkers draws it.
            if (looping
                    && markerBounds(toPixel(model.getEnd() - loopSpan * model.getInsetSize()), Anchor.CENTER, true)
                            .contains(pos)) {
                return new CenterDragInteraction(this, model.getCenterHandle());
            }
        }
        return super.hitTest(button, x, y, mod, componentId);
    }

    /**
     * Same handle order as hitTest, but tested against a rectangle; a hit is wrapped in a
     * SelectionInteraction, otherwise the base class decides.
     */
    @Override
    public InteractionTarget hitTestRect(final double x, final double y, final InputModifiers modifiers,
            final DoubleRectangle rect, final int componentId) {
        final SampleLoopModel model = getModel();

        MarkerDragInteraction dragInteraction = null;
        final boolean isLooping = isLooping();
        final boolean insetEnabled = isLooping() && isInsetEnabled();

        double loopSpan = Math.min(model.getStart(), model.getEnd() - model.getStart());

        if (isLooping && markerBounds(toPixel(model.getStart()), Anchor.BOTTOM_RIGHT, true).intersects(rect)) {
            dragInteraction = new MarkerDragInteraction(this, model.getBottomRightHandle());
        } else if (isLooping && markerBounds(toPixel(model.getEnd()), Anchor.BOTTOM_LEFT, true).intersects(rect)) {
            dragInteraction = new MarkerDragInteraction(this, model.getBottomLeftHandle());
        } else if (markerBounds(toPixel(model.getTop()), Anchor.TOP_RIGHT, true).intersects(rect)) {
            dragInteraction = new MarkerDragInteraction(this, model.getTopRightHandle());
        } else if (markerBounds(toPixel(model.getBottom()), Anchor.TOP_LEFT, true).intersects(rect)) {
            dragInteraction = new MarkerDragInteraction(this, model.getTopLeftHandle());
        } else if (insetEnabled
                && markerBounds(toPixel(model.getEnd() - model.getInsetSize() * loopSpan), Anchor.CENTER, true)
                        .intersects(rect)) {
            dragInteraction = new CenterDragInteraction(this, model.getCenterHandle());
        }
        if (dragInteraction != null) {
            return new SelectionInteraction(this, dragInteraction, x, y, modifiers);
        }
        return super.hitTestRect(x, y, modifiers, rect, componentId);
    }

    /**
     * Square handle bounds of 11 pixels, or 5 for plain lines, scaled by pixelSize. A horizontal
     * factor of 0 puts the square's right edge at the pixel and 1 puts its left edge there; the
     * vertical factor moves it from the top of the lane to the bottom.
     */
    private DoubleRectangle markerBounds(final long pixel, final Anchor anchor, final boolean handle) {
        final long handleWidth = pixelSize(handle ? 11L : 5L);
        final float left = pixel - handleWidth + handleWidth * anchor.getHorizontalFactor();
        final float pixelPos = (getLaneHeight() - handleWidth) * anchor.getVerticalFactor();
        return new DoubleRectangle(Math.round(left), Math.round(pixelPos), handleWidth, handleWidth);
    }

    /**
     * Optionally snaps through the sample analysis, then clamps to 0 through the sample duration
     * in frames, so menu edits never store positions outside the sample.
     */
    private double clampToSample(final double position, final boolean snap) {
        return MathUtils.clamp(snap ? toSampleFrames(position) : position, 0.0, getTimeContext().getDurationFrames());
    }

    /**
     * Maps a position through the sample analysis; without a file source or analysis the position
     * is returned unchanged.
     */
    private double toSampleFrames(final double position) {
        FileSource fileSource = getModel().getContent().getFileSource();
        if (fileSource != null) {
            File file = fileSource.getFile();
            long offset = fileSource.getLength();
            SampleAnalysis analysis = (SampleAnalysis) fileSource.getAnalysis();
            if (analysis != null) {
                return analysis.mapPosition(file, offset, position);
            }
        }
        return position;
    }

    /**
     * Offers zoom-to-fit on gestures that do not start on a marker handle and only when a
     * RampRegistry is attached; every other case falls back to the base class.
     */
    @Override
    protected NamedConsumerWidget createZoomAction(double x, double y, InputModifiers modifiers) {
        if (!(hitTest(MouseButton.SELECTION, x, y, modifiers, 0) instanceof MarkerDragInteraction)) {
            RampRegistry registry = getAttachment(RampRegistry.class);
            if (registry != null) {
                return new NamedConsumerWidget(AppContext.getText("mouse.zoom_to_fit.desc"),
                        (Consumer<GestureEvent>) gestureEvent -> registry.zoomToFit());
            }
        }
        return super.createZoomAction(x, y, modifiers);
    }

    @Override
    public boolean acceptsFocus() {
        return true;
    }

    /**
     * Zone group attached to the model when present, otherwise the model itself acts as the time
     * base.
     */
    final SampleTimeBase getTimeBase() {
        SampleLoopModel model = getModel();
        MultisampleZoneGroup zoneGroup = model.getAttachment(MultisampleZoneGroup.class);
        if (zoneGroup != null) {
            return zoneGroup;
        }

        return model;
    }

    /**
     * Registers the shared repaint listener on the model and controller, the marker guards on the
     * controller, and activates the marker source and ramps. The model must already be set, which
     * setup guarantees.
     */
    @Override
    protected void attach() {
        super.attach();

        SampleLoopModel model = getModel();
        assert (Assertions3.check(model != null));
        model.addStartListener(repaintListener);
        model.addEndListener(repaintListener);
        model.addModeListener(repaintListener);
        model.addLoopStartListener(repaintListener);
        model.addLoopEndListener(repaintListener);
        model.addTopRightListener(repaintListener);
        model.addBottomLeftListener(repaintListener);
        model.addCenterListener(repaintListener);
        model.addContentListener(repaintListener);
        model.addValueListener(repaintListener);
        model.addSelectedListener(repaintListener);

        loopController.addRepaintListener(repaintListener);
        loopController.addStartMarkerListener(onStartMarkerChanged);
        loopController.addEndMarkerListener(onEndMarkerChanged);

        if (sampleSource != null) {
            sampleSource.getObserver().activate();
            sampleSource.register(this);
        }

        if (startRamp != null) {
            startRamp.getObserver().activate();
            startRamp.addListener(onStartRampChanged);
        }
        if (endRamp != null) {
            endRamp.getObserver().activate();
            endRamp.addListener(onRampChanged);
        }
        if (fadeRamp != null) {
            fadeRamp.getObserver().activate();
            fadeRamp.addListener(onRampChanged);
        }
    }

    /**
     * Deactivates the marker source and ramps and removes listeners from the ramps, the model and
     * the controller before letting the base class detach.
     */
    @Override
    protected void detach() {
        assert (Assertions3.check(laneView != null));

        final SampleLoopModel model = getModel();
        assert (Assertions3.check(model != null));

        if (sampleSource != null) {
            sampleSource.getObserver().deactivate();
            sampleSource.unregister(this);
        }

        if (startRamp != null) {
            startRamp.getObserver().deactivate();
            startRamp.removeListener(onStartRampChanged);
        }
        if (endRamp != null) {
            endRamp.getObserver().deactivate();
            endRamp.removeListener(onRampChanged);
        }
        if (fadeRamp != null) {
            fadeRamp.getObserver().deactivate();
            fadeRamp.removeListener(onRampChanged);
        }

        model.removeStartListener(repaintListener);
        model.removeEndListener(repaintListener);
        model.removeInsetListener(repaintListener);
        model.removeTopListener(repaintListener);
        model.removeSpeedListener(repaintListener);
        model.removeFlagListener(repaintListener);
        model.removeModeListener(repaintListener);
        model.removeHandleListener(repaintListener);
        model.removeDirtyListener(repaintListener);
        model.removeStateListener(repaintListener);
        model.removeNameListener(repaintListener);

        loopController.removeRepaintListener(repaintListener);
        loopController.removeStartMarkerListener(onStartMarkerChanged);
        loopController.removeEndMarkerListener(onEndMarkerChanged);
        super.detach();
    }

    @Override
    protected void onHoverChanged(final boolean hovered) {
        super.onHoverChanged(hovered);
        refreshLayout();
    }

    @Override
    protected void onSelectedChanged(final boolean selected) {
        super.onSelectedChanged(selected);
        refreshLayout();
    }

    /**
     * With looping OFF the bounds cover only the play region; otherwise the union with the loop
     * region. Example: top 100, bottom 900, start 50, end 950 gives 50 to 950.
     */
    @Override
    protected DoubleRange computeBounds() {
        SampleLoopModel model = getModel();
        if (model.getMode() == SampleLoopMode.OFF) {
            return new DoubleRange(model.getTop(), model.getBottom());
        }
        double min = Math.min(model.getTop(), model.getStart());
        double max = Math.max(model.getBottom(), model.getEnd());
        return new DoubleRange(min, max);
    }

    /**
     * Repaints the columns between two pixels in either order, widened by one pixel on the left
     * and two on the right for the line width and shadow, and clipped to the lane. Example: 50 and
     * 40 give a start of 39 and a width of 13 when the lane is wide enough.
     */
    private void repaintRange(final long min, final long max) {
        long x1 = Math.min(min, max);
        long x2 = Math.max(min, max);
        final long inset = 1;
        final long markerSize = 1;
        final long height = getLaneHeight();
        long start1 = Math.max(0, x1 - inset);
        long width = Math.min(getMaxPixel(), x2 + inset + markerSize) - start1;
        repaint(start1, 0, width, height);
    }

    /**
     * Rebuilds the marker pixels for the current channel. Each new marker takes one old pixel from
     * the snapshot so both its old and new positions are repainted, and the old pixels left over
     * are repainted last so removed markers are erased.
     */
    public void updateMarkers(final MarkerEvent markerEvent) {
        // The snapshot is taken before clearing, since the old positions are needed to repaint the
        // areas that markers leave.
        TimeQueue oldTimes = new TimeSet(TimeUtils.copyOf(markerTimes.toCollection()));
        markerTimes.clear();
        if (sampleSource != null) {
            int count = sampleSource.getCount();
            for (int markerIndex = 0; markerIndex < count; markerIndex++) {
                float time = sampleSource.getValue(markerIndex, 0);
                // Markers on other channels are skipped, so a zone lane shows only its own
                // markers.
                if ((int) sampleSource.getValue(markerIndex, 1) != getChannelIndex()) {
                    continue;
                }
                long pixel = toPixel(time);
                // When no old pixel remains the marker is new and only its own position is
                // repainted.
                long oldTime = oldTimes.isEmpty() ? pixel : oldTimes.poll();
                markerTimes.add(pixel);
                repaintRange(oldTime, pixel);
            }
        }

        while (!oldTimes.isEmpty()) {
            long pixel = oldTimes.poll();
            repaintRange(pixel, pixel);
        }
    }

    @Override
    public void eventOccurred(final Object event) {
        updateMarkers((MarkerEvent) event);
    }
}
