/*
 * Accumulates waveform peaks for clips into per-source batch groups and draws them all in one
 * flush. create derives a step count from the component's units per pixel, and the constructor
 * clips the render area against the graphics bounds to fix originX, originY, width and height.
 * renderClip clips again, converts colours and calls renderByType, which maps raw clips by tempo
 * or automation curve and other clips by warp markers. Both paths end in renderSamples, which
 * builds per-pixel fade factors and calls accumulateInto for each layer. Groups stay in the list
 * until flush sorts, merges, draws and clears them, so renderClip calls need a later flush.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import static java.lang.Math.floor;
import static java.lang.Math.max;
import static java.lang.Math.min;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.document.core.iface.FileSource;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import unnamed.Assertions3;
import unnamed.AutomationCurve;
import unnamed.AutomationData;
import unnamed.ClipContent;
import unnamed.Color3;
import unnamed.Component;
import unnamed.FadeMarker;
import unnamed.CurvePoint;
import unnamed.EventIndex;
import unnamed.EventOverride;
import unnamed.EventUtils;
import unnamed.MathUtils;
import unnamed.ParameterControl;
import unnamed.ParameterHost;
import unnamed.PlaceholderItem;
import unnamed.TimeWarp;
import unnamed.WarpData;
import unnamed.WarpEvent;
import unnamed.WarpMode;

public class ItemCache extends WaveformRenderer
{

	/**
	 * Order used to sort the groups at flush time.
	 */
	private static final Comparator batchOrder = new ItemIndexComparator();

	/**
	 * Step is 4 divided by units per pixel, rounded and at least 1; e.g. 0.5 units per pixel gives
	 * 8, and 10 gives 0.4, which rounds to 0 and is raised to 1. It becomes sampleRateX, the count
	 * of sub-steps per pixel column in accumulateInto.
	 */
	public static ItemCache create(Component parent, GraphicsContext g, RenderContext timelineModel, boolean stacked,
			long clipLeft, long renderPixelsY, int renderWidth, int renderHeight, boolean inverse) {
		double stepFactor = 1 / parent.getUnitsPerPixel() * 4.0;
		int step = Math.max(1, (int) Math.round(stepFactor));
		return new ItemCache(parent, g, timelineModel, step, stacked, clipLeft, renderPixelsY, renderWidth, renderHeight, inverse);
	}

	/**
	 * Batch groups, one per layer count (see findOrCreateGroup), filled by renderClip and emptied
	 * by flush.
	 */
	private List batches = new ArrayList();
	/**
	 * Passed to the fade lookups in renderSamples; renderWithWarp instead reads the clip's own
	 * reversed flag for its value mapping.
	 */
	private final boolean reversed;

	public ItemCache(Component parent, GraphicsContext g, RenderContext timelineModel, int sampleRateX,
			boolean stacked, long clipLeft, long renderLeftY, int renderWidth, int renderHeight, boolean reversed) {
		super(parent, g, timelineModel, sampleRateX, stacked);
		// originX and width come from the render rectangle clipped to the graphics bounds, while
		// originY and height keep the requested, unclipped values.
		final LongRectangle clip = LongRectangle.fromShape(g.getBounds()).intersection(clipLeft, renderLeftY, renderWidth, renderHeight);
		originX = clip.getX();
		originY = renderLeftY;
		this.width = (int) clip.getWidth();
		this.height = renderHeight;
		this.reversed = reversed;
	}

	public void renderClip(final ProjectDocument doc, final ParameterControl automationConfig, final GraphicsContext g, final ClipContent clip,
			final ParameterHost parent, final PlaceholderItem ph, final double startTime, double hiddenPartTime, double quarterPixel,
			long clipLeft, int renderWidth, Color3 sComponentFillColor, Color3 sComponentWaveColor, int parentLayer)
	{
		// Clips without a source are skipped before any colour work.
		if (clip.getSource() == null) {
			return;
		}

		// Re-clips with the stored originY and height; an empty intersection means none of this
		// clip is on screen.
		final LongRectangle clip2 = LongRectangle.fromShape(g.getBounds()).intersection(clipLeft, originY, renderWidth, height);
		if (clip2.isEmpty()) {
			return;
		}

		// The fill colour is converted unchanged; the second colour is the wave colour blended
		// toward the fill by one minus the wave colour's alpha, e.g. alpha 0.25 blends 75% toward
		// the fill.
		final Color3 waveForm = g.convert(sComponentFillColor);
		final Color3 bgColor = g.convert(
			sComponentWaveColor.blend(sComponentFillColor, 1.0f - sComponentWaveColor.getAlpha()));

		renderByType(
			doc,
			automationConfig,
			clip,
			parent,
			ph,
			parentLayer,
			startTime,
			hiddenPartTime,
			quarterPixel,
			clip2.getX(),
			(int) clip2.getWidth(),
			waveForm,
			bgColor);
	}

	private void renderByType(final ProjectDocument doc, final ParameterControl automationConfig, final ClipContent clip, final ParameterHost parent,
			final PlaceholderItem ph,
			final int parentLayer, final double startTime, final double hiddenPartTime, final double quarterPixel, final long clipLeft,
			final int renderWidth, final Color3 fillColor, Color3 waveColor)
	{
		// A source file with no waveform data has nothing to draw.
		if (clip.getSource().getFile().getWaveform() == null) {
			return;
		}

		// RAW clips go through renderWithWarp, all other modes through the clip's warp markers;
		// both get the start time already reduced by the hidden part.
		if (clip.getWarpMode().equals(WarpMode.RAW)) {
			renderWithWarp(doc, automationConfig, clip, parent, ph, quarterPixel, parentLayer, startTime - hiddenPartTime, clipLeft, renderWidth,
				fillColor,
				waveColor);
		} else {
			collectPoints(clip, parent, ph, quarterPixel, parentLayer, startTime - hiddenPartTime, clipLeft, renderWidth, fillColor,
				waveColor);
		}
	}

	/**
	 * Builds parallel time and value lists from the clip's warp events, then replaces each
	 * overridden entry in place, at the index its original event has in its owner, so overrides
	 * change positions without changing the order or the count.
	 */
	private void collectPoints(final ClipContent clip, final ParameterHost parent, final PlaceholderItem ph, final double quarterPixel,
			final int parentLayer, final double startTime, long clipLeft, final int renderWidth, final Color3 fillColor, Color3 waveColor)
	{
		final EventIndex warpEventIndex = clip.getEventIndex();
		@SuppressWarnings("unchecked")
		final List<EventOverride> warpOverrides = warpEventIndex.getEventList();
		final int warpEventIndexSize = warpEventIndex.size();
		final ArrayList warpOverrideXs = new ArrayList(warpEventIndexSize);
		final ArrayList warpOverridesYs = new ArrayList(warpEventIndexSize);

		for (WarpEvent o : (List<WarpEvent>) warpEventIndex.getItems()) {
			warpOverrideXs.add(o.getTime());
			warpOverridesYs.add(o.getValue());
		}

		for (EventOverride override : warpOverrides) {
			WarpEvent orig = override.getEvent();
			final int origIndex = orig.getOwner().indexOf(orig);
			// Removing and then adding at the same index replaces one entry, so both lists keep
			// warpEventIndexSize entries.
			warpOverrideXs.remove(origIndex);
			warpOverrideXs.add(origIndex, override.getTime());

			warpOverridesYs.remove(origIndex);
			warpOverridesYs.add(origIndex, override.getValue());
		}
		// splitSpans receives quarterPixel as its startTime parameter and the shifted start time
		// as its hiddenPartTime parameter.
		splitSpans(clip, parent, ph, parentLayer, quarterPixel, startTime, clipLeft, renderWidth, warpOverrideXs, warpOverridesYs, fillColor,
			waveColor);
	}

	/**
	 * Each pair of neighbouring warp points forms one span. Its times become sample positions
	 * leftIn..rightIn, which are clipped to the render window, and the values at the clipped ends
	 * come from interpolate between the two points' values. Fewer than two points give no span.
	 */
	private void splitSpans(ClipContent clip, final ParameterHost parent, final PlaceholderItem ph, final int parentLayer, final double startTime,
			double hiddenPartTime, long clipLeft, final int renderWidth, ArrayList warpOverrideXs, ArrayList warpOverridesYs, Color3 fillColor2,
			Color3 waveColor)
	{
		final int warpItemCount = warpOverrideXs.size();
		if (warpItemCount < 2) {
			return;
		}

		for (int warpIndex = 0; warpIndex < warpItemCount - 1; warpIndex++) {
			final Double start = (Double) warpOverrideXs.get(warpIndex);
			final Double end = (Double) warpOverrideXs.get(warpIndex + 1);
			double stime = start.doubleValue() - startTime;
			double etime = end.doubleValue() - startTime;
			final long leftIn = (long) floor(timelineModel.timeToSample(stime + hiddenPartTime));
			final long rightIn = (long) floor(timelineModel.timeToSample(etime + hiddenPartTime));
			final double voStart = ((Double) warpOverridesYs.get(warpIndex)).doubleValue();
			final double voEnd = ((Double) warpOverridesYs.get(warpIndex + 1)).doubleValue();

			// Example: a span from sample 40 to 140 with window 100..300 renders 100..140, and its
			// start value is interpolated at sample 100, 60 of the span's 100 samples in.
			final long leftOut = max(leftIn, clipLeft);
			final long rightOut = min(rightIn, clipLeft + renderWidth);

			// Spans wholly outside the window, or empty after flooring, are skipped.
			if (rightOut > leftOut) {
				// The clipped ends converted back to times, less the hidden part.
				final double a = timelineModel.sampleToTime(leftOut) - hiddenPartTime;
				final double b = timelineModel.sampleToTime(rightOut) - hiddenPartTime;
				renderSamples(clip, parent, ph, parentLayer, hiddenPartTime, leftOut, rightOut - leftOut, a, b,
					MathUtils.interpolate(leftIn, rightIn, voStart, voEnd, leftOut),
					MathUtils.interpolate(leftIn, rightIn, voStart, voEnd, rightOut),
					fillColor2,
					waveColor
					);
			}

		}
	}

	/**
	 * Maps each pixel's time to a position in the waveform. With document automation, a time warp,
	 * no parameter control, a non-empty curve and a timeline not in time units, the window is cut
	 * at each curve point inside it, and each piece is rendered with end values taken relative to
	 * the value at the hidden-part time. Otherwise a single piece spans the window, with positions
	 * scaled from the tempo.
	 */
	private void renderWithWarp(ProjectDocument doc, final ParameterControl automationConfig, ClipContent clip, final ParameterHost parent,
			final PlaceholderItem ph, double quarterPixel, final int parentLayer, double startTime, long clipLeft, final int renderWidth, Color3 sWaveFill,
			Color3 sFillColor)
	{
		AutomationData automation = doc != null
				? doc.getAutomation()
				: null;
			
		boolean reversed = clip.isReversed();

		// revFactor flips the tempo offset for reversed clips in the fallback branch; the curve
		// branch flips by subtracting from quarterPixel instead.
		final double revFactor = reversed ? -1.0 : 1.0;
		TimeWarp timeWarp = ph != null
				? ph.getTimeWarp()
				: null;

		if (!(automation == null || timeWarp == null) && automationConfig == null
				&& automation.getCurve().size() > 0 && !doc.getSettings().getTimeline().isTimeUnit()) {
			final AutomationCurve events = (AutomationCurve) automation.getCurve();
			final boolean isLinear = timelineModel.isLinear();
			// Window edges are sampled at pixel centres (+0.5).
			double a = timelineModel.sampleToTime(clipLeft + 0.5);
			double b = timelineModel.sampleToTime(clipLeft + renderWidth + 0.5);
			double hiddenPartTime;
			// A non-linear timeline warps both window edges and the start time through the clip's
			// warp data; a linear one leaves the start as it is, so relativePartTime is 0.
			if (!isLinear) {
				final WarpData warpData = (WarpData) clip.getWarpData();
				a = EventUtils.warp(warpData, a, timeWarp);
				b = EventUtils.warp(warpData, b, timeWarp);
				hiddenPartTime = EventUtils.warp(warpData, startTime, timeWarp);
			} else {
				hiddenPartTime = startTime;
			}
			final double relativePartTime = hiddenPartTime - startTime;
			// Curve values are taken relative to vo, the value at the hidden-part time, so the
			// waveform position at that time is quarterPixel itself.
			double voStart = events.valueAt(a);
			final double voEnd = events.valueAt(b);
			final double vo = events.valueAt(hiddenPartTime);
			// ys and ysV hold the last cut point's time and value, starting at the left window
			// edge; each curve point in [a, b] beyond it closes one piece.
			double ys = a;
			double ysV = voStart;
			for (final CurvePoint p : (List<CurvePoint>) events.getPoints()) {
				if (p.getTime() >= a && p.getTime() <= b) {
					final double pix = p.getTime();
					final double piy = p.getValue();
					if (pix > ys) {
						final long lx = (long) floor(timelineModel.timeToSample(ys - relativePartTime));
						final long rx = (long) floor(timelineModel.timeToSample(pix - relativePartTime));
						// A piece that floors to zero samples is not rendered, but the cut point
						// still moves forward.
						if (rx > lx) {
							final double y0 = ysV - vo;
							final double y1 = piy - vo;
							// For reversed clips the relative value is subtracted from
							// quarterPixel, otherwise it is added.
							renderSamples(clip, parent, ph, parentLayer, startTime, lx, rx - lx, ys - hiddenPartTime, pix - hiddenPartTime,
								reversed
										? (quarterPixel - y0)
										: (y0 + quarterPixel), reversed
												? (quarterPixel - y1)
												: (y1 + quarterPixel), sWaveFill, sFillColor);
						}
						ysV = piy;
						ys = pix;
					}
				}
			}
			// The last piece runs from the final cut point to the right edge and ends at the curve
			// value at b.
			if (b > ys) {
				final long lx = (long) floor(timelineModel.timeToSample(ys - relativePartTime));
				final long rx = (long) floor(timelineModel.timeToSample(b - relativePartTime));
				if (rx > lx) {
					final double y0 = ysV - vo;
					final double y1 = voEnd - vo;
					renderSamples(clip, parent, ph, parentLayer, startTime, lx, rx - lx, ys - hiddenPartTime, b - hiddenPartTime, reversed
							? (quarterPixel - y0)
							: (y0 + quarterPixel), reversed
									? (quarterPixel - y1)
									: (y1 + quarterPixel), sWaveFill, sFillColor);
				}
			}
		} else {
			// Fallback: one piece over the whole window, with positions offset from quarterPixel
			// by the tempo-scaled time. The parameter control's amount is the tempo when present,
			// else the document tempo, with 120 only when there is no document.
			final double x0 = timelineModel.sampleToTime(clipLeft + 0.5) - startTime;
			final double x1 = timelineModel.sampleToTime(clipLeft + renderWidth + 0.5) - startTime;
			double tempo;
			if (automationConfig != null) {
				tempo = automationConfig.getAmount();
			} else {
				assert Assertions3.check(!(doc == null));
				tempo = doc == null
						? 120.0
						: doc.getSettings().getTempo();
			}
			renderSamples(clip, parent, ph, parentLayer, startTime, clipLeft, renderWidth, x0, x1,
				quarterPixel + EventUtils.scale(x0, tempo) * revFactor,
				quarterPixel + EventUtils.scale(x1, tempo) * revFactor,
				sWaveFill, sFillColor);
		}
	}

	/**
	 * Computes one fade factor per output pixel, with sx stepping evenly from x0 toward x1. It
	 * then accumulates the file's peaks into its group, once with layer -1 when stacked or once
	 * per layer otherwise.
	 */
	private void renderSamples(ClipContent clip, final ParameterHost parent, final PlaceholderItem ph, final int parentLayer,
			final double hiddenPartTime,
			final long clipLeft, final long renderWidth, final double x0, final double x1, final double waveformStartTime, final double waveformEndTime,
			final Color3 waveColor2, final Color3 fillColor2)
	{
		final FileSource source = clip.getSource().getFile();
		final float[] fadeFactors = new float[(int) renderWidth];
		final FadeMarker fadeMarker = clip.getFadeMarker();
		final double dx = (x1 - x0) / renderWidth;
		for (int i = 0; i < renderWidth; i++) {
			final double sx = x0 + i * dx;
			// Fades apply only when the parent is automated, otherwise the factor is 1; the
			// fade-out is fixed at 1 for a RAW parent whose offset and placeholder offset are both
			// zero.
			if (parent.isAutomated()) {
			final double s = sx + hiddenPartTime - ph.getStart();
			final double fadeIn = clip.getFadeIn(
				sx,
				s,
				parent,
				ph,
				parentLayer,
				reversed
			);
			double fadeOut;
				if ((parent.getWarpMode() == WarpMode.RAW && parent.getOffset() == 0) && ph.getOffset() == 0 ) {
					fadeOut = 1.0f;
				} else {
					fadeOut = clip.getFadeOut(sx, s, parent, ph, parentLayer, reversed);
				}

			fadeFactors[i] = (float)(fadeIn * fadeOut);
			} else {
				fadeFactors[i] = 1.0f;
			}
			// A fade marker multiplies in the cube of its curve value, e.g. 0.5 gives 0.125.
			if (fadeMarker != null && fadeMarker.getPointCount() > 0) {
				final double ox = fadeMarker.sampleAt(sx + parent.getOffsetSeconds(), false);
				float o = (float) fadeMarker.getCurve().evaluate(ox);
				fadeFactors[i] *= o * o * o;
			}
		}

		// Index errors during accumulation are reported instead of thrown, so painting goes on
		// past them.
		try {
			final RenderItem target = this.findOrCreateGroup(source);
			if (stacked) {
				this.accumulateInto(target, source, -1, clipLeft, renderWidth, waveformStartTime, waveformEndTime, fadeFactors, waveColor2, fillColor2);
			} else {
				for (int layer = 0; layer < target.getItems().size(); layer++) {
					this.accumulateInto(target, source, layer, clipLeft, renderWidth, waveformStartTime, waveformEndTime, fadeFactors, waveColor2,
						fillColor2);
				}
			}
		} catch (final IndexOutOfBoundsException ex) {
			Assertions3.reporter.report(ex);
		}
	}

	/**
	 * Layer -1 (stacked) stays -1 after the min, goes to computePeaks as -1 and lands in batch 0;
	 * other layers are capped at the last channel. The peaks hold a pair of values per sub-step,
	 * so pixel i, sub-step k sits at (i*sampleRate+k)*2.
	 */
	private void accumulateInto(final RenderItem target, final FileSource source, final int layer, final long clipLeft, final long renderWidth,
			double startTime, final double endTime, final float[] fadeFactors, Color3 sFillColor, Color3 sWaveFillStroke) {
		final int actualLayer = Math.min(layer, source.getChannelCount() - 1);
		final float[] fills = this.computePeaks(source, renderWidth, actualLayer, startTime, endTime);
		final int batchIndex = Math.max(0, actualLayer);
		// Each pixel's fade factor scales both values of every one of its sub-steps.
		if (fadeFactors != null) {
			final int length = fadeFactors.length;
			for (int i = 0; i < length; ++i) {
				final float st = fadeFactors[i];
				for (int sx = 0; sx < super.sampleRate; ++sx) {
					final int sp = (i * super.sampleRate + sx) * 2;
					fills[sp] *= st;
					fills[sp + 1] *= st;
				}
			}
		}
		final ColorBatch targetBatch = (ColorBatch) target.getItems().get(batchIndex);
		// Only the part overlapping the cache's horizontal range is accumulated; offset moves
		// window pixels into batch columns, e.g. clipLeft 120 and originX 100 put window pixel 0
		// at column 20, and each column is bounds-checked.
		if (clipLeft + renderWidth >= originX && clipLeft <= originX + width) {
			final int offset = (int) (clipLeft - originX);

			for (int sx2 = 0; sx2 < renderWidth; ++sx2) {
				final int x = sx2 + offset;
				if (x >= 0 && x < width) {
					for (int sk = 0; sk < super.sampleRate; ++sk) {
						final int actualSampleIndex = super.sampleRate * sx2 + sk;
						targetBatch.accumulate(x, sk, fills[actualSampleIndex * 2], fills[actualSampleIndex * 2 + 1],
								sWaveFillStroke, sFillColor);
					}
				}
			}
		}
	}

	/**
	 * Draws every group and empties the list; with nothing accumulated it returns at once.
	 */
	public void flush() {
		if (batches.isEmpty()) {
			return;
		}

		batches.sort(batchOrder);

		// special case: when there's only 1 combined channel at the front, we should composite
		// its colors with those of the other layers

		RenderItem first = (RenderItem) batches.get(0);
		// When the first group after sorting has one layer and others exist, its values are added
		// into each layer of the other groups at every column both have touched. Those columns are
		// then cleared from the single layer's touched mask, so they are drawn once, through the
		// other groups.
		if (first.size() == 1 && batches.size() > 1) {

			// merge them
			List items = first.getItems();
			assert Assertions3.check(items.size() == 1);

			ColorBatch batch = (ColorBatch) items.get(0);
			boolean[] touched = batch.getTouched();
			// A copy is edited, so the touched test below keeps reading the original mask during
			// the merge.
			boolean[] neww = Arrays.copyOf(touched, touched.length);
			for (int i = 1; i < batches.size(); i++) {
				RenderItem b = (RenderItem) batches.get(i);
				for (Iterator it3 = b.getItems().iterator(); it3.hasNext();) {
					ColorBatch cb = (ColorBatch) it3.next();

					for (int sx = 0; sx < width; ++sx) {
						if (batch.getTouched()[sx] && cb.getTouched()[sx]) {
							for (int sk = 0; sk < super.sampleRate; ++sk) {
								final int actualSampleIndex = super.sampleRate * sx + sk;
								float[] n = batch.getFills();
								cb.accumulate(sx, sk, n[actualSampleIndex * 2], n[actualSampleIndex * 2 + 1], null,
									null);
							}
							neww[sx] = false;
						}
					}
				}
			}
			batch.setTouched(neww);
		}

		// Every batch is drawn across the same horizontal range; each layer gets a vertical slot
		// from channelY and channelHeight, based on its index and the group's layer count.
		long right = originX + width;

		for (Iterator it = batches.iterator(); it.hasNext();) {
			RenderItem item = (RenderItem) it.next();
			List items = item.getItems();

			for (int i = 0, n = items.size(); i < n; i++) {
				ColorBatch batch = (ColorBatch) items.get(i);

				drawPeaksTiled(
					super.context,
					super.graphics,
					batch.getTouched(),
					batch.getFills(),
					super.sampleRate,
					batch.getStrokes(),
					batch.getOffsets(),
					originX,
					right,
					channelY(i, n), channelHeight(n),
					1.0,
					false);
			}
		}
		// Clearing makes the next round of renderClip calls start from fresh groups.
		batches.clear();
	}

	/**
	 * Groups are keyed only by layer count, 1 when stacked or else the file's channel count, so
	 * two files with the same channel count share one group. A new group is built with width and
	 * sampleRate as its sizes.
	 */
	private RenderItem findOrCreateGroup(FileSource fileSource)
	{
		int targetLayer = super.stacked ? 1 : fileSource.getChannelCount();
		RenderItem batch = null;
		for (Iterator it = batches.iterator(); it.hasNext();) {
			RenderItem b = (RenderItem) it.next();
			if (b.size() == targetLayer) {
				batch = b;
				break;
			}
		}
		if (batch == null) {
			batch = new RenderItem(targetLayer, width, super.sampleRate);
			batches.add(batch);
		}

		return batch;
	}

}
