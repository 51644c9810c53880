/*
 * Lays out and draws timeline items, clips and markers. drawItem, drawClip and drawMarker each
 * first turn an item's time range into a screen rectangle with getItemBounds, then pass it to an
 * overridable body method or draw it directly. getItemBounds maps times to x with timeToX, clamps
 * the span to the renderer's bounds widened by getInset, and takes the row top and height from
 * measureValue and measureOffset, which subclasses override. Hit testing through hitTestPoint,
 * intersects and computeBounds reuses getBounds, so picking follows the same measurements.
 * paintCache and drawCachedItem use the itemCache that prepareCache creates.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Span2D;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.graphics.FontProvider;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.TextExtents;

import unnamed.Assertions3;
import unnamed.ClipContent;
import unnamed.Color3;
import unnamed.Component;
import unnamed.ItemFilter;
import unnamed.Note;
import unnamed.NoteSelection;
import unnamed.OwnerTrack;
import unnamed.ParameterControl;
import unnamed.ParameterHost;
import unnamed.PlaceholderItem;
import unnamed.MidiNoteTarget;
import unnamed.PaintTarget;
import unnamed.PanelHost;
import unnamed.RenderState;
import unnamed.SelectionMarker;
import unnamed.TimelineItem;
import unnamed.FontStyle;
import unnamed.ItemLayer;

/**
 * Base renderer for items and clips on a timeline.
 */
public abstract class AbstractItemRenderer extends AbstractAutomationRenderer implements
		ItemLayer, ItemTimelineRenderer {

	/**
	 * Null until prepareCache runs or a subclass assigns it. paintCache and drawCachedItem
	 * dereference it.
	 */
	protected ItemCache itemCache;

	private final boolean narrow;

	/**
	 * Set through setCompact. When true, drawLabel never uses the shaded colour for beginning
	 * items and gives every label the blended dark colour.
	 */
	protected boolean compact;
	protected AbstractItemRenderer(final GraphicsContext gfx, final Component transformCtx,
			final RenderContext renderContext, final NoteSelection clip,
			final LongRectangle bounds) {
		super(gfx, transformCtx, renderContext, clip, bounds);
		// Decided once from the component's height at construction, so a later resize does not
		// change isNarrow.
		narrow = transformCtx.getLongHeight() < scale(100);
	}

	/**
	 * Ignores view changes. Subclasses that keep per-view state override this.
	 */
	@Override
	public void onViewChanged(final double startTime, final double endTime, final int viewX,
			final int viewWidth) {
	}

	/**
	 * Nothing to prepare at this level; the hook is left for subclasses.
	 */
	@Override
	public void onPrepare() {
	}

	/**
	 * Computes the item's rectangle once with getItemBounds and draws it through drawItemBody.
	 */
	@Override
	public void drawItem(final PanelHost ctx, final Note bounds, final PaintTarget obj,
			final MidiNoteTarget rc, final double start, final double end,
			final double sceneXStart, final double sceneXPx, final double scroll,
			final double clipTime, final int mouseX, final boolean hovered,
			final boolean showRange, final boolean boldOutline, final boolean bypassed,
			final boolean lastItem, final boolean selected) {
		final DoubleRectangle modeledBounds = getItemBounds(bounds, obj, mouseX, start, sceneXStart, end, sceneXPx,
				scroll);
		// obj must be a SelectionMarker, or the cast throws ClassCastException. Unlike drawClip,
		// an empty rectangle is still passed on, so overrides of drawItemBody must cope with zero
		// width.
		drawItemBody(getGraphics(), bounds, (SelectionMarker) obj, rc, mouseX, start, end, sceneXStart, sceneXPx,
				scroll, boldOutline, bypassed, showRange, hovered, lastItem, modeledBounds);
	}

	/**
	 * Draws nothing here. Subclasses paint the item into the rectangle drawItem computed, which
	 * may be empty.
	 */
	protected void drawItemBody(final GraphicsContext g, final Note subject,
			final SelectionMarker obj, final MidiNoteTarget rc,
			final int mouseX, final double start, final double end,
			final double sceneXStart, final double sceneXPx, final double scroll,
			final boolean boldOutline, final boolean bypassed, final boolean showRange,
			final boolean hovered, final boolean truncated, final DoubleRectangle bounds) {
	}

	/**
	 * Uses the same bounds calculation as drawItem, but a clip whose rectangle is empty returns
	 * before drawClipBody is called.
	 */
	@Override
	public void drawClip(final ClipContent g, final ParameterHost ctx,
			final PlaceholderItem modulation,
			final MidiNoteTarget rc, final double start, final double end,
			final double sceneXStart, final double sceneXPx, final double scrollXPx,
			final double clipTime, final int mouseX, final boolean hovered,
			final boolean showRange, final boolean borderClip, final boolean empty,
			final boolean lastItem, final boolean selected) {
		final DoubleRectangle bounds = getItemBounds(ctx, modulation, mouseX, start, sceneXStart, end, sceneXPx,
				scrollXPx);
		// These checks run only with assertions enabled. getItemBounds clamps the width at 0, so
		// the width check fails only if that clamp changes; the height check depends on
		// measureOffset.
		assert Assertions3.check(bounds.getWidth() >= 0);
		assert Assertions3.check(bounds.getHeight() >= 0);
		if (bounds.isEmpty()) {
			return;
		}
		// Arguments bind by position: borderClip fills the body's empty parameter, empty its
		// fillContent, and lastItem its truncated.
		drawClipBody(getGraphics(), g, ctx, modulation, rc, mouseX, start, sceneXStart, end, sceneXPx, scrollXPx,
				clipTime, borderClip, empty, showRange, hovered, lastItem, bounds);
	}

	/**
	 * Draws a marker item in the item's bounds, which are worked out as drawItem's: the marker
	 * shape filled in the item's colour, darker while selected.
	 */
	public void drawMarker(final unnamed.MarkerItem marker, final ItemFilter filter, final PaintTarget target,
			final MidiNoteTarget rc, final double start, final double end,
			final double sceneXStart, final double sceneXPx, final double scroll,
			final int mouseX, final boolean hovered, final boolean showRange,
			final boolean borderClip, final boolean empty, final boolean lastItem,
			final boolean selected) {
		final DoubleRectangle b = getItemBounds(filter, target, mouseX, start, sceneXStart, end, sceneXPx, scroll);
		if (b.isEmpty()) {
			return;
		}
		final GraphicsContext g = getGraphics();
		// colorFor may yield null. The graphics colour is then left unchanged, so the marker takes
		// whatever colour was set last.
		final Color3 color = colorFor(marker, null, filter);
		if (color != null) {
			g.setColor(selected ? color.adjust(0.0f, 0.0f, -0.3f) : color);
		}
		// The marker's vertical centre is passed as y plus half the height; for example, a
		// rectangle at y 20 with height 10 gives 25.
		MarkerRenderer.drawMarker(g, b.getX(), b.getY(), b.getWidth(), b.getHeight(), 1.0,
				b.getY() + b.getHeight() / 2.0);
		g.fillPath();
	}

	/**
	 * Empty by default. It is reached only from drawClip, with a non-empty rectangle b.
	 */
	protected void drawClipBody(final GraphicsContext g, final ClipContent subject,
			final ParameterHost obj, final PlaceholderItem rc,
			final MidiNoteTarget st, final int mouseX, final double start,
			final double sceneXStart, final double end, final double sceneXPx,
			final double scrollXPx, final double clipTime, final boolean empty, final boolean fillContent,
			final boolean showRange, final boolean hovered, final boolean truncated,
			final DoubleRectangle b) {
	}

	/**
	 * Adds the outline of the rectangle to the path; sides flagged left or right get
	 * a zigzag edge with the given number of divisions.
	 */
	protected void drawEdges(final GraphicsContext g, final DoubleRectangle b,
			final boolean left, final boolean right, final int divisions) {
		// Sides with no zigzag are the sides of the rectangle.
		if (left || right) {
			final double x = b.getX();
			final double maxX = b.getMaxX();
			final double y = b.getY();
			final double maxY = b.getMaxY();
			// Each zigzag step covers delta of height and moves in x by the same amount; for
			// example, height 12 with 3 divisions gives steps of 4. A divisions value of 0 makes
			// delta infinite or NaN.
			final double delta = (maxY - y) / divisions;
			double diff = delta;
			// A zigzagged left side starts one step in from x. The left zigzag ends there after an
			// odd number of divisions, such as getOddTickCount yields, so the outline meets its
			// start.
			g.moveToDouble(left ? x + diff : x, y);
			g.lineToDouble(maxX, y);
			if (right) {
				// Walks down the right side, alternating inward and back out: step 1 goes to maxX
				// - diff, step 2 back to maxX, and so on. With an odd count it reaches the bottom
				// at maxX - diff.
				double m = -1;
				double pos = maxX;
				for (int i = 1; i <= divisions; i++) {
					pos += m * diff;
					g.lineToDouble(pos, y + i * delta);
					m *= -1;
				}
			} else {
				g.lineToDouble(maxX, maxY);
			}
			g.lineToDouble(x, maxY);
			if (left) {
				// Walks up from the bottom-left corner, alternating out to x + diff and back to x.
				// With an odd count it reaches the top edge at x + diff, where the path began.
				double m = 1;
				double pos = x;
				for (int i = 1; i <= divisions; i++) {
					pos += m * diff;
					g.lineToDouble(pos, maxY - i * delta);
					m *= -1;
				}
			} else {
				g.lineToDouble(x, y);
			}
		} else {
			g.addRect(b);
		}
	}

	/**
	 * Converts the truncated height to model units, divides by 3 and raises an even result by one,
	 * so the count is always odd. For example, 12 units gives 4, returned as 5; 0 gives 1.
	 */
	protected int getOddTickCount(final DoubleRectangle bounds) {
		final int delta = (int) getLongX((long) bounds.getHeight()) / 3;
		final int midCount = delta % 2 == 0 ? delta + 1 : delta;
		return midCount;
	}

	/**
	 * Draws the item's text only when it fits. The start is clipXStart, moved right by
	 * height/distance when refChange is set. The start must lie left of the right edge minus 7
	 * scaled units, the estimated text end must reach past the left edge, the height must exceed
	 * 11 units, and more than 20 units must remain before sceneXPx. A distance of 0 yields an
	 * infinite or NaN start, which fails these tests, so nothing is drawn.
	 */
	protected void drawLabel(final GraphicsContext g, final Note subject,
			final DoubleRectangle b, final double clipXStart, final double clipXEnd,
			final double sceneXPx, final boolean begin, final float hue,
			final Color3 themeColor, final boolean refChange,
			final int distance) {
		final String text = subject.getText();
		final double startX = refChange ? clipXStart + b.getHeight() / distance : clipXStart;
		final long SHIFT = scale(7);
		final long OFFSET = scale(11);
		final long MIN_WIDTH = scale(20);
		// The width is estimated from the character count, at 7 scaled units per character, before
		// any font is set. The measured font metrics below are used only for the height.
		final double textWidth = text.length() * SHIFT;
		if (startX < b.getMaxX() - SHIFT && startX + textWidth > b.getX() && b.getHeight() > OFFSET
				&& sceneXPx - startX > MIN_WIDTH) {
			final Component ctx = getModel();
			final FontStyle id = ctx.getTheme().getFonts().getDefault();
			final FontProvider theFont = ctx.getFontProvider().getFont(id, getModel());
			// Beginning items in non-compact mode use the theme colour shaded. All others get the
			// theme colour blended with black at 0.6, then blended with hue.
			final Color3 textColor = begin && !compact ? themeColor.shade(0, -0.1f, 0.2f)
					: themeColor.blend(Color3.BLACK, 0.6f).blend(hue);
			g.setFont(theFont);
			final TextExtents fm = g.measureText(text);
			final double rawYOffset = b.getHeight() - fm.getHeight();
			// Centres the text vertically from clipXEnd by subtracting half the spare height; for
			// example, height 20 and font height 12 move it up 4.
			final double startY = clipXEnd + rawYOffset * -0.5;
			g.drawText(startX + scale(3), startY, text, textColor);
		}

	}

	@Override
	protected boolean isEnabledInProject() {
		// The cast runs before the conditions are tested, so the model must be a TimelineWidget2
		// even when the base class already reports enabled.
		final TimelineWidget2 ie = (TimelineWidget2) getModel();
		// The renderer is enabled if any one of three things holds: the base class says so, the
		// owner target is not an OwnerTrack, or the widget's model is inactive.
		return super.isEnabledInProject()
				|| !(getOwnerTarget() instanceof OwnerTrack)
				|| !ie.getModel().isActive();
	}

	public boolean intersects(Span2D span, RenderState c, ItemFilter ctx, PaintTarget content, double y, double h, double x,
			double w, double scrollY, int mouseX, boolean selected, boolean altClick, boolean shiftKey, boolean alignLeft,
			boolean rtl, boolean bypassed) {
		// Span2D.intersect returns null when there is no overlap. Bound by position, mouseX, y, x
		// and h fill getBounds' clipXStart, clipXPxStart, scrollXPx and clipXPxLen.
		return Span2D.intersect(span, getBounds(ctx, content, mouseX, y, x, h)) != null;
	}

	/**
	 * Maps clipXPxStart and clipXPxStart + clipXPxLen to x through timeToX and
	 * TimelineGridSnap.truncateToLong. The width is kept at least 1, so a zero-length item still
	 * occupies a pixel. y and height come from measureValue and measureOffset, which this class
	 * sets to 0 and 10.
	 */
	protected DoubleRectangle getBounds(final ItemFilter ctx, final PaintTarget content,
			final long clipXStart, final double clipXPxStart, final double scrollXPx,
			final double clipXPxLen) {
		final double start = TimelineGridSnap.truncateToLong(timeToX(clipXPxStart));
		final double tmp = TimelineGridSnap.truncateToLong(timeToX(clipXPxStart + clipXPxLen));
		final double delta = TimelineGridSnap.truncateToLong(tmp - start);
		final double width = Math.max(delta, 1);

		final double vStart = measureValue(ctx, clipXPxStart, ctx, content);
		final double vEnd = measureOffset(ctx, clipXPxStart);
		return new DoubleRectangle(start, vStart, width, vEnd);
	}

	protected DoubleRectangle getItemBounds(final ItemFilter subject,
			final PaintTarget ctx, final int mouseX, final double start,
			final double clipXStart, final double length, final double clipXPxStart,
			final double scrollXPx) {
		double tmp;
		double tmp2;
		// Reversed renderers treat start as an absolute time. Otherwise start is taken relative to
		// clipXStart and shifted onto clipXPxStart; for example, start 5, clipXStart 2,
		// clipXPxStart 100 and length 10 give 103 to 113.
		if (isReversed()) {
			tmp = start;
			tmp2 = start + length;
		} else {
			final double offset = start - clipXStart;
			tmp2 = length + clipXPxStart;
			tmp = offset + clipXPxStart;
			tmp2 = offset + tmp2;
		}
		final double start2 = TimelineGridSnap.truncateToLong(timeToX(tmp));
		// Keeps the end at least one line width past the start, so very short items still get a
		// visible sliver.
		final double send2 = Math.max(TimelineGridSnap.truncateToLong(timeToX(tmp2)), start2 + getLineWidth());
		final int inset = getInset();
		// Clamps the span to the renderer's bounds widened by the inset on each side, so items
		// extending far off screen are drawn only a little past the edges.
		final double start3 = Math.max(start2, bounds.getX() - inset);
		final double send3 = Math.min(send2, bounds.getMaxX() + inset);
		final double dstart = measureValue(subject, start, subject, ctx);
		final double delta = measureOffset(subject, start);
		// An item wholly outside the widened bounds ends with its start past its end. The width
		// then clamps to 0, giving the empty rectangle that drawClip and drawMarker test for.
		return new DoubleRectangle(start3, dstart, Math.max(send3 - start3, 0), delta);
	}

	/**
	 * False here, so getItemBounds uses the relative mapping. Subclasses override this to use
	 * absolute times.
	 */
	protected boolean isReversed() {
		return false;
	}

	/**
	 * The slack of 12 scaled units that getItemBounds allows beyond each side of the bounds.
	 */
	protected int getInset() {
		return (int) scale(12);
	}

	/**
	 * Adapts the interface signature: content is dropped and the other values are passed on in
	 * order, with mouseX as the long clipXStart.
	 */
	public DoubleRectangle getBounds(final ItemFilter ctx, final ItemFilter content, final PaintTarget obj,
			final double start, final double len, final double scroll, final long mouseX) {
		return getBounds(ctx, obj, mouseX, start, len, scroll);
	}

	/**
	 * Items sit at y 0 unless a subclass overrides this.
	 */
	@Override
	protected double measureValue(final Object obj, final double x, ItemFilter ctx,
			TimelineItem clip) {
		return 0;
	}

	/**
	 * Items are 10 units tall unless a subclass overrides this.
	 */
	@Override
	protected double measureOffset(final Object obj, double scrollpos) {
		return 10;
	}

	/**
	 * Adds the host's inset to getDelta, which is start minus end and so negative when start
	 * precedes end; for example, 10 and 30 with inset 4 give -16.
	 */
	protected double computeEndOffset(final ParameterHost subject, final double clipXStart,
			final double clipXEnd) {
		return getDelta(clipXStart, clipXEnd) + subject.getInset();
	}

	protected double getDelta(final double clipXStart, final double clipXEnd) {
		return clipXStart - clipXEnd;
	}

	/**
	 * Creates the item cache for the x range from start to end, clipped to the canvas bounds and
	 * truncated to whole units, at row y with height h. A row under 100 scaled units is flagged to
	 * the cache, the same threshold used for narrow. For example, canvas 0 to 800 and range 50 to
	 * 120 give x 50 and width 70.
	 */
	protected void prepareCache(double start, double end, long y, int h) {
		final GraphicsContext canvas = getGraphics();
		final double x1 = timeToX(start);
		final double x2 = timeToX(end);
		final LongRectangle bounds = canvas.getBounds().toLongRectangle();
		final long x1Diff = (long) Math.max(bounds.getX(), x1);
		final long x2Diff = (long) Math.min(bounds.getMaxX(), x2);
		// Replaces any cache created earlier.
		itemCache = ItemCache.create(getModel(), canvas, getViewport(), h < scale(100), x1Diff, y, (int) (x2Diff - x1Diff), h, isVertical());
	}

	protected void paintCache() {
		// Throws NullPointerException if itemCache was never created.
		itemCache.flush();
	}

	/**
	 * Renders a clip through the item cache at the rectangle's x and width, both truncated to
	 * whole units. The overlay is passed only while overlayVisible is set. mod's document must be
	 * a ProjectDocument and obj's cached item a PlaceholderItem, or the casts throw.
	 */
	protected void drawCachedItem(final GraphicsContext g, final ClipContent clip,
			final ParameterHost obj, final PlaceholderItem mod,
			final int clipNr, final double start, final double end,
			final double sceneXPx, final double clipTime,
			final DoubleRectangle b, final Color3 theme,
			final Color3 clipTheme) {
		final ProjectDocument d = (ProjectDocument) mod.getDocument(ProjectDocument.class);
		itemCache.renderClip(d, overlayVisible ? getOverlay() : null, g, clip, obj, (PlaceholderItem) obj.getCachedItem(), start, end, clipTime,
				(long) b.getX(), (int) (b.getWidth()), theme, clipTheme, clipNr);
	}

	/**
	 * No overlay by default, so drawCachedItem passes null even while overlayVisible is true.
	 */
	protected ParameterControl getOverlay() {
		return null;
	}

	public void setCompact(boolean compact) {
		this.compact = compact;
	}

	/** Where an item lies: from the position on, as long as the scale, on its row (getBounds). */
	@Override
	public DoubleRectangle computeBounds(final ItemFilter item, final PaintTarget target, final int index,
			final double position, final double offset, final double scale) {
		return getBounds(item, target, index, position, offset, scale);
	}

	@Override
	public boolean hitTestPoint(final ItemFilter item, final ItemFilter owner, final PaintTarget target,
			final double position, final double offset, final double scale, final int index,
			final com.drarovan.base.geom.DoublePoint point) {
		// Tests the point against the same rectangle that intersects uses, so point and area
		// picking agree.
		return computeBounds(item, target, index, position, offset, scale).contains(point);
	}

	@Override
	public boolean intersects(final Span2D area, final unnamed.ItemContext context, final ItemFilter item,
			final PaintTarget target, final double position, final double scale, final double offset,
			final double shift, final double length, final int index, final boolean selected, final boolean hovered,
			final boolean dragged, final boolean muted, final boolean locked, final boolean alternate) {
		return Span2D.intersect(area, computeBounds(item, target, index, position, offset, scale)) != null;
	}

	@Override
	public DoubleRectangle computeBounds(Object obj, ItemFilter ctx, PaintTarget modTrack, double clipXStart, double clipXEnd, double scrollXPx, long mouseX) {
		// obj must be an ItemFilter, or the cast throws ClassCastException.
		return getBounds((ItemFilter) obj, ctx, modTrack, clipXStart, clipXEnd, scrollXPx, mouseX);
	}

	/** Whether all items measure to one fixed time, and to one fixed index (AbstractFixedValueRenderer). */
	private boolean timeFixed;
	private boolean indexFixed;

	protected void setTimeFixed(final boolean timeFixed) {
		this.timeFixed = timeFixed;
	}

	protected void setIndexFixed(final boolean indexFixed) {
		this.indexFixed = indexFixed;
	}

	/** Whether the overlay is drawn over cached items; a row renderer hides it. */
	private boolean overlayVisible = true;

	/**
	 * Read by drawCachedItem and isOverlayVisible.
	 */
	protected void setOverlayVisible(final boolean overlayVisible) {
		this.overlayVisible = overlayVisible;
	}

	/** Whether the overlay is drawn over the items (a row renderer hides it). */
	protected boolean isOverlayVisible() {
		return overlayVisible;
	}

	/** Whether the renderer draws into a narrow area (under 100 scaled units, decided at construction). */
	protected boolean isNarrow() {
		return narrow;
	}

	/** A length in pixels as a length in model units (the style's toModelLength). */
	protected long getLongX(final long pixels) {
		return toModelLength(pixels);
	}

	private boolean drawEdgesEnabled = true;

	/** Whether the item outlines (drawEdges) are drawn; renderers that fill whole rows turn it off. */
	protected void setDrawEdges(final boolean drawEdges) {
		this.drawEdgesEnabled = drawEdges;
	}
}
