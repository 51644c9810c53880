package unnamed;

import com.drarovan.base.geom.Interpolation;
import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.flt.document.core.iface.clipboard.automation.AutomationValue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AutomationRenderer
{

	public static final void renderAutomation(
			final AutomationTimeline automation, final RenderHelper rendererHelper, final double x1, final double x2, final TimeMapping timeMapping, final boolean withOutline,
			final LaneFilter shownLaneFilter, final LaneFilter lockFilter,
			final boolean withLast,
			final boolean fillGaps)
	{

		// The render context is built before the filters and passed to every draw call below, so
		// the overlay pass reuses the same context after beginOverlay.
		final AutomationRenderContext renderContext = new AutomationRenderContext(rendererHelper, automation, x1, x2, withOutline, timeMapping, shownLaneFilter);

		final LaneFilter visibleFilter;
		// Picks which paint targets are drawn: both kinds, only non-secondary or only secondary.
		// At least one of the two must be shown, which the assert below checks.
		if(rendererHelper.showsPrimary() && rendererHelper.showsSecondary()) {
			visibleFilter = Defaults.get();
		}
		else if(rendererHelper.showsPrimary()){
			visibleFilter = new LaneFilter()
			{
				@Override
				public boolean accepts(final Object o)
				{
					return !((PaintTarget)o).isSecondary();
				}
			};
		}
		else   {
			assert AssertUtil2.check(rendererHelper.showsSecondary());

			visibleFilter = new LaneFilter()
			{
				@Override
				public boolean accepts(final Object o)
				{
					return ((PaintTarget)o).isSecondary();
				}
			};
		}

		// Start inverted so the first lane key sets both bounds; with no lanes the full 0 to 127
		// range is used instead, so begin never receives an empty range.
		int minVal = 127, maxVal = 0;
		if(automation.laneCount() > 0) {
			for(final LaneEntry p : automation.getLanes()) {
				final int key = p.getKey();
				maxVal = Math.max(maxVal, key);
				minVal = Math.min(minVal, key);
			}
		}   else {
			minVal = 0;
			maxVal = 127;
		}

		final IndexedValue2 man = automation.getOwner().getNoteTarget().getSelection();
		rendererHelper.begin(x1, x2, minVal, maxVal);
		final LaneFilter manualSelected = man.getItems();
		// Locked lanes are those the lock filter accepts and that also pass the selection's key
		// filter. Without a lock filter the key filter alone decides.
		final LaneFilter manualLocked = lockFilter != null ? new LaneFilter()
		{
			@Override
			public boolean accepts(final Object o)
			{
				if(lockFilter.accepts((IndexedLane)o)) {
					return man.getKeys().accepts((IndexedLane)o);
				}
				return false;
			}
		} : man.getKeys();


		// Selected lanes minus the locked ones, so splitting draws unlocked lanes first and locked
		// lanes on top without drawing any lane twice.
		final LaneFilter manualUnSelected = new LaneFilter()
		{
			@Override
			public boolean accepts(final Object o)
			{
				return manualSelected.accepts((IndexedLane)o) && !manualLocked.accepts((IndexedLane)o);
			}
		};

		// With split locking, the two passes draw unlocked and then locked lanes; otherwise one
		// pass draws the whole selection.
		if(rendererHelper.isDetailed()) {
			if(rendererHelper.splitsLocked()) {
				automation
						.drawDetailed(x1, x2, visibleFilter, manualUnSelected, shownLaneFilter, rendererHelper.getDrawMode(), rendererHelper.getDrawFlags(), fillGaps, withLast, renderContext);
				automation
						.drawDetailed(x1, x2, visibleFilter, manualLocked, shownLaneFilter, rendererHelper.getDrawMode(), rendererHelper.getDrawFlags(), fillGaps, withLast, renderContext);
			} else {
				automation
						.drawDetailed(x1, x2, visibleFilter, manualSelected, shownLaneFilter, rendererHelper.getDrawMode(), rendererHelper.getDrawFlags(), fillGaps, withLast, renderContext);
			}
		}
		else {
			automation.drawSimple(x1, x2, shownLaneFilter, visibleFilter, manualLocked, DrawOrder.BY_LANES_REVERSE_TIME, renderContext);
		}


		// The overlay pass runs only with a time mapping, an overlay present and the overlay not
		// suppressed. Gaps are never filled in this pass.
		if(!(timeMapping == null || rendererHelper.isOverlaySuppressed() || !rendererHelper.hasOverlay())) {
			renderContext.beginOverlay();
			if(rendererHelper.isDetailed()) {
				automation.drawDetailed(x1, x2, visibleFilter, manualSelected, shownLaneFilter, rendererHelper.getDrawMode(), rendererHelper.getDrawFlags(), false, withLast, renderContext);
			}
			else {
				automation.drawSimple(x1, x2, shownLaneFilter, visibleFilter, manualLocked, DrawOrder.BY_LANES_REVERSE_TIME, renderContext);
			}
		}

		// end is reached on every path and pairs with the begin call above.
		rendererHelper.end();

	}

	/**
	 * Paints the automation of what a timeline hands in (a lane's time source, a timeline view): the
	 * automation timeline it is or holds, drawn through the renderer as renderAutomation draws it.
	 * The mapping moves the overlay pass (null: no overlay pass). A source with no automation paints
	 * nothing.
	 */
	public static void paintAutomation(
			final Object source, final TimelineRenderer renderer, final double x1, final double x2, final TimeMapping mapping, final boolean withOutline,
			final LaneFilter shownLaneFilter, final LaneFilter lockFilter,
			final boolean withLast,
			final boolean fillGaps)
	{
		final AutomationTimeline automation = findAutomation(source);
		if(automation == null || renderer == null) {
			return;
		}
		renderAutomation(automation, renderer, x1, x2, mapping, withOutline, shownLaneFilter, lockFilter, withLast, fillGaps);
	}

	/**
	 * Renders the events of a source's automation (a clip palette's automation data) from x1 to x2
	 * through the renderer: the same pass as paintAutomation.
	 */
	public static void renderEvents(
			final Object source, final TimelineRenderer renderer, final double x1, final double x2, final TimeMapping mapping, final boolean withOutline,
			final LaneFilter shownLaneFilter, final LaneFilter lockFilter,
			final boolean withLast,
			final boolean fillGaps)
	{
		paintAutomation(source, renderer, x1, x2, mapping, withOutline, shownLaneFilter, lockFilter, withLast, fillGaps);
	}

	/**
	 * Hands the notes of a list that overlap [x1, x2], the selected ones among them, to the target
	 * as members it paints (the target marks itself for repainting). Items that are not timeline
	 * items, or lie outside the range, are left out.
	 */
	public static void paintAll(final NoteList notes, final PaintTarget target, final double x1, final double x2)
	{
		if (notes == null || target == null) {
			return;
		}
		final List members = new ArrayList();
		addInRange(notes.getItems(), x1, x2, members);
		addInRange(notes.getSelected(), x1, x2, members);
		if (!members.isEmpty()) {
			target.attach(members);
		}
	}

	private static void addInRange(final List items, final double x1, final double x2, final List members)
	{
		if (items == null) {
			return;
		}
		for (final Object o : items) {
			if (o instanceof TimelineItem && !members.contains(o)) {
				final TimelineItem item = (TimelineItem) o;
				if (item.getEnd() >= x1 && item.getStart() <= x2) {
					members.add(o);
				}
			}
		}
	}

	/** The automation timeline a source is, or the one it holds (a parameter's modulators follow one); else null. */
	private static AutomationTimeline findAutomation(final Object source)
	{
		if(source instanceof AutomationTimeline) {
			return (AutomationTimeline)source;
		}
		if(source instanceof AutomationData) {
			return ((AutomationData)source).getTimeline();
		}
		if(source instanceof ParameterModulators) {
			return ((ParameterModulators)source).getTimeline();
		}
		return null;
	}

	/**
	 * Paints one lane of the target with a lane painter between x1 and x2: renderLane with the
	 * painter as the render helper and the selection's time mapping for the overlay pass.
	 */
	public static void paintSingleEvent(final LanePainter painter, final IndexedLane lane, final PaintTarget target,
			final double x1, final double x2, final NoteSelection selection, final boolean renderSelected, final LaneFilter filter,
			final boolean drawShadow)
	{
		renderLane(painter, lane, target, x1, x2, selection != null ? selection.getMode() : null, renderSelected, filter, drawShadow);
	}

	/**
	 * Paints the automation of the target's parameter with a lane painter between x1 and x2:
	 * renderParameter with the painter as the render helper and the selection's time mapping for
	 * the overlay pass.
	 */
	public static void paintClipAutomation(final PaintTarget target, final LanePainter painter, final double x1, final double x2,
			final boolean renderSelected, final NoteSelection selection, final boolean renderLocked, final LaneFilter shownLanes,
			final LaneFilter lockedLanes, final boolean force)
	{
		renderParameter(target, painter, x1, x2, renderSelected, selection != null ? selection.getMode() : null, renderLocked,
				shownLanes, lockedLanes, force);
	}

	/**
	 * Paints the automation of a tool's target between x1 and x2 through the render helper (the
	 * surface it paints on), the grid moving the overlay pass: renderParameter, when the target is
	 * a paint target; any other target has no automation to paint.
	 */
	public static void paint(final Object target, final RenderHelper helper, final double x1, final double x2,
			final boolean renderSelected, final TimeMapping grid, final boolean renderLocked, final LaneFilter shownLanes,
			final LaneFilter lockedLanes, final boolean force)
	{
		if(target instanceof PaintTarget) {
			renderParameter((PaintTarget)target, helper, x1, x2, renderSelected, grid, renderLocked, shownLanes, lockedLanes,
					force);
		}
	}

	/**
	 * Renderer for parameters
	 */
	public static void renderParameter(
			final PaintTarget target, final RenderHelper helper, final double x1, final double x2, final boolean renderSelected, final TimeMapping mapping,
			final boolean renderLocked, final LaneFilter shownLanes, final LaneFilter lockedLanes, final boolean force)
	{

		assert AssertUtil2.check(target != null);
		assert AssertUtil2.check(helper != null);

		final ShapeCanvas canvas = target.getCanvas();

		// Same key range rule as renderAutomation: the min and max over all lanes, or 0 to 127
		// when the canvas has no lanes.
		int minVal = 127, maxVal = 0;
		if(canvas.laneCount() > 0) {
			for(final IndexedLane l : canvas.getLanes()) {
				final int key = l.getKey();
				maxVal = Math.max(maxVal, key);
				minVal = Math.min(minVal, key);
			}
		}   else {
			minVal = 0;
			maxVal = 127;
		}

		final MidiNoteTarget noteTarget = target.getNoteTarget();

		final IndexedValue2 man = noteTarget.getSelection();
		final LaneFilter manualSelected = man.getItems();
		final LaneFilter manualLocked = lockedLanes != null ? new LaneFilter()
		{
			@Override
			public boolean accepts(final Object o)
			{
				if(lockedLanes.accepts((IndexedLane)o)) {
					return man.getKeys().accepts((IndexedLane)o);
				}
				return false;
			}
		} : man.getKeys();

		final LaneFilter manualUnSelected = new LaneFilter()
		{
			@Override
			public boolean accepts(final Object o)
			{
				return manualSelected.accepts((IndexedLane)o) && !manualLocked.accepts((IndexedLane)o);
			}
		};


		helper.begin(x1, x2, minVal, maxVal);

		final ModulationConsumer modConsumer = new ModulationConsumer(helper, mapping, target, noteTarget, renderLocked, shownLanes, x1, x2);

		if(helper.isDetailed()) {
			if(helper.splitsLocked()) {
				// The first pass uses unbounded limits of -Double.MAX_VALUE to Double.MAX_VALUE.
				// The overlay pass below narrows these to x1 and x2.
				canvas.drawShapeFull(
						x1, x2 - x1, x1, -Double.MAX_VALUE, Double.MAX_VALUE, x1, x2, 0,
						helper.getDrawMode(), helper.getDrawFlags(), modConsumer, force, target, shownLanes, manualUnSelected);
				canvas.drawShapeFull(
						x1, x2 - x1, x1, -Double.MAX_VALUE, Double.MAX_VALUE, x1, x2, 0,
						helper.getDrawMode(), helper.getDrawFlags(), modConsumer, force, target, shownLanes, manualLocked);
			} else {
				canvas.drawShapeFull(
						x1, x2 - x1, x1, -Double.MAX_VALUE, Double.MAX_VALUE, x1, x2, 0,
						helper.getDrawMode(), helper.getDrawFlags(), modConsumer, force, target, shownLanes, manualSelected);
			}

		}
		else {
			// The simple mode draws by key selection only and ignores the lock split.
			canvas.drawShapeDefault(x1, x2 - x1, x1, DrawOrder.BY_LANES_REVERSE_TIME, modConsumer, target, man.getKeys());
		}

		if(!(mapping == null || helper.isOverlaySuppressed() || !helper.hasOverlay())) {

			modConsumer.beginOverlay();
			if(helper.isDetailed()) {
				canvas.drawShapeFull(
						x1, x2 - x1, x1, x1, x2, x1, x2, 0,
						helper.getDrawMode(), helper.getDrawFlags(), modConsumer, force, target, shownLanes, manualSelected);

			} else
			{
				canvas.drawShapeDefault(x1, x2 - x1, x1, DrawOrder.BY_LANES_REVERSE_TIME, modConsumer, target, man.getKeys());
			}
		}

		helper.end();

	}


	/**
	 * Paints the selected range of the target's lanes: from the origin x, y, each item within the
	 * settings' playback bounds that the filter keeps is painted as selected, at its time shifted by
	 * offset.
	 */
	public static void renderLaneRange(final TimeSettings settings, final CanvasPainter painter, final double x, final double y,
			final LaneFilter filter, final double offset, final PaintTarget target)
	{
		final AbstractLaneContainer clip = target.getClip();
		final com.drarovan.base.geom.DoubleRange bounds = settings.getPlaybackBounds();
		if (clip == null || bounds == null) {
			return;
		}
		painter.scroll(x, y);
		int index = 0;
		for (final Object item : clip.getItemsInRange(bounds.getStart(), bounds.getEnd())) {
			if (item instanceof ItemFilter && filter.accepts(item)) {
				final ItemFilter event = (ItemFilter) item;
				final double time = event.getStart() + offset;
				painter.paint(event, target, index, time, time, bounds.getStart(), bounds.getEnd(), 1.0, true);
			}
			index++;
		}
	}


	/**
	 * Renderer for lanes
	 */
	public static void renderLane(final RenderHelper helper, final IndexedLane lane, final PaintTarget target,
			final double x1, final double x2, final TimeMapping mapping, final boolean renderSelected, final LaneFilter mcFilter,
			final boolean drawShadow)
	{
		// A lane spans a single key, so begin gets the same value as minimum and maximum.
		final ModulationConsumer modConsumer = new ModulationConsumer(helper, mapping, target, target.getNoteTarget(), renderSelected, mcFilter, x1, x2);

		final double width = x2 - x1;
		final int val = lane.getLaneKey();


		helper.begin(x1, x2, val, val);
		modConsumer.setRange(x1, width);

		if(helper.isDetailed()) {
			lane.drawDetailed(x1, width, x1, -Double.MAX_VALUE, Double.MAX_VALUE, x1, x2, 0,
					helper.getDrawMode(), helper.getDrawFlags(), modConsumer, target, drawShadow);
		}   else {
			lane.drawSimple(x1, width, x1, 0, modConsumer, target);
		}

		if(!(mapping == null || helper.isOverlaySuppressed() || !helper.hasOverlay())) {

			modConsumer.beginOverlay();
			if(helper.isDetailed()) {
				lane.drawDetailed(x1, width, x1, x1, x2, x1, x2, 0, helper.getDrawMode(), helper.getDrawFlags(), modConsumer, target, drawShadow);
			} else {
				lane.drawSimple(x1, width, x1, 0, modConsumer, target);
			}
		}

		// finish is called before helper.end so the consumer flushes while the helper is still
		// active.
		modConsumer.finish();
		helper.end();
	}

	public static void sampleValues(final TimelineItem owner, final PresetSourceBase parameter, final double x1, final double x2,
			final double xOff, final List<Double> lp, final List<Double> vp, final List<Boolean> stepp, final List<Boolean> lin,
			final boolean scale)
	{
		final ContentNode parentId = parameter.getNode();
		// With no current value, or when the owner lacks this parameter, nothing is appended to
		// the output lists.
		if(parameter.getCurrentValue() == null || !owner.hasParameter(parentId)) {
			// nothing to draw
			return;
		}
		final EventTimeline referenceLanes = parameter.getReferenceTimeline();

		final Modulator mainMod = parameter.getSettings().getModulators().getModulator(parameter.getNode());
		final AutomationSlot primaryA = owner.findAutomation(parentId, PresetCollection.ABSOLUTE, true);
		final AutomationSlot secondaryA = owner.findAutomation(parentId, PresetCollection.ADDITIVE, true);
		final AutomationSlot gainA = owner.findAutomation(parentId, PresetCollection.MULTIPLICATIVE, true);

		// When scaling, sampling is clipped to the owner's start and end.
		final double sx1 = scale ? Math.max(owner.getStart(), x1) : x1;
		final double sx2 = scale ? Math.min(owner.getEnd(), x2) : x2;

		final boolean useMain = mainMod != null && mainMod.getAutomation().pointCount() != 0;
		final boolean usePrimary = primaryA != null && primaryA.getAutomation().pointCount() != 0;
		final boolean useSecondaryA = secondaryA != null && secondaryA.getAutomation().pointCount() != 0;
		final boolean useGain = gainA != null && gainA.getAutomation().pointCount() != 0;

		// Without any active curve the value is constant. The method then emits two equal points
		// at the owner's start and end, and every list grows by exactly two.
		if((scale ? !useMain : !usePrimary) && !useSecondaryA && !useGain) {
			// same for whole!
			final Double val = new Double(parameter.getCurrentValue().getValue());
			vp.add(val);
			vp.add(val);
			lp.add(new Double(owner.getStart()));
			lp.add(new Double(owner.getEnd()));
			stepp.add(Boolean.FALSE);
			stepp.add(Boolean.FALSE);
			lin.add(Boolean.FALSE);
			lin.add(Boolean.FALSE);
			return;
		}

		// Steps by xOff and clamps the last sample to sx2, so sx2 itself is always sampled. For
		// example, sx1=0, sx2=1 and xOff=0.4 give 0, 0.4, 0.8 and 1. xOff must be positive, or the
		// loop never ends.
		for(double y = sx1; y < sx2 + xOff; y = Math.min(sx2, y) + xOff) {

			final double x1c = Math.min(sx2, y);
			double x3;
			double x4;
			// calculate the base value that defines the parameter
			if(scale && useMain) {
				final AutomationCurve mainAuto = mainMod.getAutomation();
				final Interpolation interpolator = mainAuto.getInterpolation();

				final List values = mainAuto.getPoints(parameter, owner);

				// x3 and x4 are the values on either side of x1c, differing only in the last flag.
				// They differ at a jump in the curve.
				x3 = ExpressionTypes.interpolate(values, x1c, interpolator, false);
				x4 = ExpressionTypes.interpolate(values, x1c, interpolator, true);
			}
			else if(!scale && usePrimary) {

				// draw automation only
				final AutomationCurve automation = primaryA.getAutomation();
				final Interpolation interpolator = automation.getInterpolation();

				final List values = automation.getPoints(parameter, owner);

				x3 = ExpressionTypes.interpolate(values, x1c, interpolator, false);
				x4 = ExpressionTypes.interpolate(values, x1c, interpolator, true);

			} else {
				//no modulation!
				final double res = mainMod != null ? mainMod.getBaseValue().getValue() : parameter.getCurrentValue().getValue();
				x3 = res;
				x4 = res;
			}

			// apply additive modulation
			if(secondaryA != null) {
				final AutomationCurve automation = secondaryA.getAutomation();
				if(automation.pointCount() > 0) {
					final double xs = scale ? EventUtils.mapTime(referenceLanes, x1c, secondaryA) : EventUtils
							.mapTime(owner.getTimeline(), x1c, secondaryA);
					final Interpolation interpolator = automation.getInterpolation();
					// Additive curves are centred on 0.5, so a value of 0.5 adds nothing.
					x3 += ExpressionTypes.interpolate(automation.getPoints(parameter, owner), xs, interpolator, false) - 0.5;
					x4 += ExpressionTypes.interpolate(automation.getPoints(parameter, owner), xs, interpolator, true) - 0.5;
				}
			}

			// apply relative modulation
			if(gainA != null) {
				final AutomationCurve automationModifier = gainA.getAutomation();
				if(automationModifier.pointCount() > 0) {
					final double xs = scale ? EventUtils.mapTime(referenceLanes, x1c, gainA) : EventUtils
							.mapTime(owner.getTimeline(), x1c, gainA);
					final Interpolation interpolator = automationModifier.getInterpolation();
					// Gain scales the distance from the range pivot. For example, with pivot 0.5,
					// value 0.8 and gain 0.5, the result is 0.65.
					final double df = ExpressionTypes.pivotOf(mainMod.getRange());
					x3 = df + (x3 - df) * ExpressionTypes.interpolate(automationModifier.getPoints(parameter, owner), xs, interpolator, false);
					x4 = df + (x4 - df) * ExpressionTypes.interpolate(automationModifier.getPoints(parameter, owner), xs, interpolator, true);
				}
			}

			// Clamped to the normalised 0 to 1 range after all modulation is applied.
			x3 = MathUtils.clamp(x3, 0.0, 1.0);
			x4 = MathUtils.clamp(x4, 0.0, 1.0);
			// now build the sampled values
			lp.add(new Double(x1c));
			vp.add(new Double(x3));
			stepp.add(Boolean.FALSE);
			lin.add(Boolean.TRUE);
			// A discontinuity adds a second point at the same x, so the lists stay the same length
			// but can hold duplicate positions.
			if(x4 != x3) {
				lp.add(new Double(x1c));
				vp.add(new Double(x4));
				stepp.add(Boolean.FALSE);
				lin.add(Boolean.TRUE);
			}

		}
	}

	/**
	 * Paints the events of a lane that fall in the clip-local range from start to end through the
	 * drawer: the range is opened, each event inside it is painted at its timeline time (its time
	 * plus timeOffset), and the range is closed. Painting stops as soon as the drawer is aborted.
	 */
	public static void renderEventsWithDrawer(final LaneData data, final ItemFilter item, final ClipContainer clip, final PaintTarget target,
		final List events, final PainterDelegate drawer, final double start, final double end, final RenderOptions options,
		final double timeOffset, final int zoom, final boolean artificial)
	{
		drawer.beginRange(start, end, data, clip, item, target, artificial);
		for(final Object o : events) {
			if(drawer.isAborted()) {
				break;
			}
			final LaneEvent event = (LaneEvent) o;
			final double time = event.getTime();
			if(time >= start && time <= end) {
				drawer.paintEvent(event, clip, item, target, time + timeOffset, zoom, start + timeOffset, end + timeOffset, artificial);
			}
		}
		drawer.endRange(start, end, data, clip, item, target, artificial);
	}

	public static void drawEvents(final PresetSourceBase source, final NoteSink eventDrawer, final double x1, final double x2, final LaneFilter lf)
	{
		drawEventsWithOffset(source, eventDrawer, x1, x2, lf, 0);
	}


	public static void drawEventsWithOffset(final PresetSourceBase source, final NoteSink eventDrawer, final double x1, final double x2, final LaneFilter lf,
			final double xOff)
	{
		assert AssertUtil2.check(x2 >= x1);

		final ContentNode parentId = source.getNode();
		final ParameterModulators modProvider = source.getSettings().getModulators();
		final List<AutomationValue> events = source.getClips();
		final Modulator mainMod = modProvider.getModulator(parentId);
		final AutomationCurve mainAuto = mainMod != null ? mainMod.getAutomation() : null;

		final boolean drawCurrent = mainAuto != null && mainAuto.pointCount() > 0;


		// anything to draw at all?
		if(drawCurrent) {
			if(eventDrawer.drawsMain()) {


				final List indexes = mainAuto.getAllPoints();

				double lastEnd = -Double.MAX_VALUE;

				// Main automation is drawn only in the gaps between clips. This assumes the clips
				// are ordered by start, since lastEnd only moves forward.
				for(final AutomationValue e : events) {

					final double lx1 = e.getStart();
					final double lx1b = Math.max(lastEnd, x1);
					final double lx2b = Math.min(lx1, x2);


					if(lx2b > lx1b) {
						//fill gap
						drawPoints(mainAuto, indexes, eventDrawer, lx1b, lx2b, lf, xOff, null);
					}
					lastEnd = e.getEnd();
				}

				// Covers the span after the last clip. With no clips, lastEnd is still
				// -Double.MAX_VALUE, so the whole range is drawn.
				if(x2 > lastEnd) {
					// fill rest
					drawPoints(mainAuto, indexes, eventDrawer, Math.max(lastEnd, x1), x2, lf, xOff, null);
				}
			}
		}

		if(eventDrawer.drawsClips()) {
			for(final AutomationValue e : events) {
				final double eventStart = e.getStart();
				final double xStart = e.getEnd();

				// make relative to event
				final double lx1 = Math.max(x1 - eventStart, 0);
				final double lx2 = Math.min(xStart, x2);
				final double lx2c = lx2 - eventStart;
				if(lx2c > lx1) {
					drawPoints(mainAuto, e.getAutomation().getAllPoints(), eventDrawer, lx1, lx2c, lf, eventStart + xOff, null);
				}
			}

		}

	}

	public static void drawEventBlocks(final PresetSourceBase source, final NoteSink eventDrawer, final double actx1, final double actx2,
			final LaneFilter lf, final LaneFilter lockFilter, final boolean isRange, final boolean noNestedModulations)
	{
		final List events = collectEvents(eventDrawer, isRange, noNestedModulations, source.getNode(), source.getSettings().getModulators().getTimeline(), actx1, actx2);

		// draw the events
		double last = -Double.MAX_VALUE;
		double currStartX = Double.NaN;
		for(final TimelineItem info : (List<TimelineItem>)events) {

			// Merges overlapping or touching events into blocks and draws one call per contiguous
			// block. A new block starts only when an event begins after the previous end.
			if(Double.isNaN(currStartX) || info.getStart() > last) {
				// draw previous block
				if(!Double.isNaN(currStartX)) {
					drawEvents(source, eventDrawer, Math.max(currStartX, actx1), Math.min(last, actx2), lf);
				}
				currStartX = info.getStart();
			}

			last = Math.max(last, info.getEnd());

		}

		// render last
		if(!Double.isNaN(currStartX)) {
			drawEvents(source, eventDrawer, Math.max(currStartX, actx1), Math.min(last, actx2), lf);
		}
	}

	public static List collectEvents(final NoteSink eventDrawer, final boolean sameFilter, final boolean renderAnyway, final ContentNode parentId, final EventTimeline pt, final double actx1,
			final double actx2)
	{
		// When no event lies exactly at an end of the range, falls back to the insertion index.
		// The last index is clamped into 0 to count and then reduced by one.
		final NoteItem firstTest = pt.findAt(actx1);
		final NoteItem lastTest = pt.findAt(actx2);
		final int firstIndex;
		if(firstTest != null) {
			firstIndex = firstTest.getIndex();
		}   else {
			// last or first
			firstIndex = pt.indexAt(actx1);
		}
		final int lastIndex;
		if(lastTest != null) {
			lastIndex = lastTest.getIndex();
		}
		else {
			lastIndex = MathUtils.clampIndex(pt.indexAt(actx2), 0, pt.count()) - 1;
		}

		final List<TimelineItem> resulEvents = new ArrayList<TimelineItem>(lastIndex - firstIndex + 1);
		for(int i = firstIndex; i <= lastIndex; ++i) {
			resulEvents.add((TimelineItem)pt.get(i));
		}

		// the filtered and ghost lists are built, but the result is filtered from the plain events
		List events = new ArrayList(resulEvents);
		if(eventDrawer.drawsMain()) {
			// filter the events
			if(!eventDrawer.isUnfiltered()) {
				events = LaneListUtils.filter(resulEvents, new DefaultEventFilter());
			}
		}   else    {
			events = new ArrayList();
		}

		if(eventDrawer.drawsGhosts()) {
			// add ghosts
			events.addAll(LaneListUtils.filter(pt.getGhosts(), new GhostFilter(eventDrawer)));
			Collections.sort(events, StartComparator.get());
		}

		// The result is filtered from resulEvents only, so the ghost and main filtering above does
		// not affect what is returned.
		return LaneListUtils.filter(resulEvents, new ParameterFilter(parentId, sameFilter, renderAnyway));

	}

	public static void drawGaps(final PresetSourceBase source, final NoteSink eventDrawer, final double actx1, final double actx2,
			final LaneFilter selLocked)
	{
		final AutomationTimeline fwdGhost = source.getSettings().getModulators().getTimeline();
		final List events = collectEvents(eventDrawer, true, true, source.getNode(), fwdGhost, actx1, actx2);

		double lastEnd = actx1;
		for(final TimelineItem info : (List<TimelineItem>)events) {

			final double lx1 = info.getStart();

			if(lx1 > lastEnd) {
				final double lx1b = Math.max(actx1, lastEnd);
				// draw the gap
				final double lx2b = Math.min(actx2, lx1);


				if(lx2b > lx1b) {
					drawEvents(source, eventDrawer, lx1b, lx2b, selLocked);
				}
			}
			lastEnd = info.getEnd();
			// Stops once the events cover the range end, so no trailing gap is drawn.
			if(lastEnd >= actx2) {
				return;
			}

		}

		if(actx2 > lastEnd) {
			drawEvents(source, eventDrawer, lastEnd, actx2, selLocked);
		}

	}

	public static void drawPoints(final AutomationCurve mainAuto, final List lp,
			final NoteSink eventDrawer,
			final double actx1, final double actx2, final LaneFilter lf, final double xOff,
			final TimelineItem prime)
	{
		assert AssertUtil2.check(actx1 <= actx2);

		if(lp.isEmpty()) {
			return;
		}
		NoteItem end = EventUtils.findEndPoint(lp, actx2);
		NoteItem start = EventUtils.findStartPoint(lp, actx1);

		// Missing bounds fall back to the first or last point, so drawing covers the whole list on
		// that side.
		if(end == null) {
			end = (NoteItem)lp.get(lp.size() - 1);
		}
		if(start == null) {
			start = (NoteItem)lp.get(0);
		}
		final int startIndex = lp.indexOf(start);
		final int finalIndex = lp.indexOf(end);


		final int first;
		final int last;
		final int step;
		// what to iterate over; backwards runs down to the first point
		if(eventDrawer.isForward()) {
			first = startIndex;
			last = finalIndex;
			step = 1;
		}   else {
			first = finalIndex;
			last = 0;
			step = -1;
		}

		// render first
		final double startX = actx1 + xOff;
		final double endX = actx2 + xOff;
		eventDrawer.begin(startX, endX, mainAuto, prime);

		// then event stuff in ascending or decending order
		for(int i = first; (step == 1 && i <= last) || (step != 1 && i >= last); i += step) {
			final TimedPoint ti = (TimedPoint)lp.get(i);
			if(eventDrawer.isDone()) {
				break;
			}
			final double lx1a = ti.getStart();
			final double lx1 = lx1a + xOff;

			// When drawing backwards, inactive points are skipped; when drawing forwards, all
			// points pass this check.
			if(!(eventDrawer.isForward() || ti.isActive()) || (lf != null && !lf.accepts(ti))) {
				continue;
			}

			if(prime != null) {
				eventDrawer.drawPointFor(ti, lx1, prime, startX, endX);

			} else {
				eventDrawer.drawPoint(ti, lx1, startX, endX);

			}

		}
		// and last
		eventDrawer.end(startX, endX, mainAuto, prime);
	}

	public static void drawModulationPoints(
			final ModulatedParameter parameter, final EventFilter modFilter, final ModulationBuffer modBufer, final PaintTarget target,
			final List lp,
			final PointDrawer eventDrawer,
			final double actx1, final double actx2, final LaneFilter lf, final double xOff, final int mt, final boolean hl)
	{
		assert AssertUtil2.check(actx1 <= actx2);

		if(lp.isEmpty()) {
			return;
		}


		final int firstIndex;
		final int lastIndex;

		// Drawers that search points use the found start and end points. Others use index lookups,
		// where the last flag of indexAtStart is passed as true.
		if(eventDrawer.searchesPoints()) {
			NoteItem end = EventUtils.findEndPoint(lp, actx2);
			NoteItem start = EventUtils.findStartPoint(lp, actx1);
			if(end == null) {
				end = (NoteItem)lp.get(lp.size() - 1);
			}
			if(start == null) {
				start = (NoteItem)lp.get(0);
			}
			firstIndex = lp.indexOf(start);
			lastIndex = lp.indexOf(end);
		}
		else {
			lastIndex = EventUtils.indexAtEnd(lp, actx2);
			firstIndex = EventUtils.indexAtStart(lp, actx1, true);
		}

		final int first;
		final int last;
		final int step;
		// what to iterate over; backwards runs down to the first point
		if(eventDrawer.isForward()) {
			first = firstIndex;
			last = lastIndex;
			step = 1;
		}   else {
			first = lastIndex;
			last = 0;
			step = -1;
		}

		// render first
		final double startX = actx1 + xOff;
		final double endX = actx2 + xOff;
		eventDrawer.begin(startX, endX, parameter, modBufer, modFilter, target, hl);

		// then event stuff in ascending or decending order
		for(int i = first; (step == 1 && i <= last) || (step != 1 && i >= last); i += step) {
			final TimedPoint ti = (TimedPoint)lp.get(i);
			if(eventDrawer.isDone()) {
				break;
			}
			final double lx1a = ti.getStart();
			final double lx1 = lx1a + xOff;

			if(!(eventDrawer.isForward() || ti.isActive()) || (lf != null && !lf.accepts(ti))) {
				continue;
			}

			eventDrawer.drawPoint(ti, modBufer, modFilter, target, lx1, mt, startX, endX, hl);

		}
		// and last
		eventDrawer.end(startX, endX, parameter, modBufer, modFilter, target, hl);
	}

	public static void drawCurvePoints(final AutomationCurve au, final NoteSink eventDrawer,
			final double x1, final double x2, final LaneFilter lf, final double xOff, final TimelineItem prime)
	{
		drawPoints(au, au.getAllPoints(), eventDrawer, x1, x2, lf, xOff, prime);
	}

	public static void paintSections(final EventTimeline events, final SectionPainter painter, double x1, double x2)
	{
		assert AssertUtil2.check(events != null);
		assert AssertUtil2.check(painter != null);

		final Defaults lane = Defaults.get();
		final Defaults event = Defaults.get();

		// Each visited section is painted only if it is active or inactives are included, and only
		// if its primary or secondary kind is shown.
		final LaneRenderer renderer = (master, start, offset, length, from, to, lower) -> {
			final double nStart = master.getStart();
			if(painter.includesInactive() || master.isActive()) {
				final PaintTarget target = (PaintTarget)master;
				final boolean secondary = target.isSecondary();
				if((secondary && painter.showsSecondary()) || (!secondary && painter.showsPrimary())) {
					painter.paint(target, nStart, start, start + length, lower);
				}
			}
		};

		painter.begin(x1, x2, events);
		events.visit(x1, x2, x1, painter.getDrawMode(), painter.getDrawFlags(), renderer, lane, event);
		painter.end(x1, x2, events);

	}

	public static void paintTargets(final EventTimeline events, final SectionPainter painter, double x1, double x2,
			final List<PaintTarget> ghosted)
	{

		painter.begin(x1, x2, events);

		for(final PaintTarget target : ghosted) {
			final double nstart = target.getStart();

			if(painter.isDone()) {
				// stop rendering
				break;
			}
			if(!(painter.includesInactive() || target.isActive())) {
				continue;
			}
			final boolean secondary = target.isSecondary();
			if((secondary && painter.showsSecondary()) || (!secondary && painter.showsPrimary())) {

				// The painted span is the target's extent clipped to the x1 to x2 range.
				double lx1 = Math.max(x1, target.getStart());
				double lx2 = Math.min(x2, target.getEnd());

				painter.paint(target, nstart, lx1, lx2, target.isLower())
						;
			}
		}
		painter.end(x1, x2, events);

	}

	public static void notifyPositions(final EventPositionListener listener, final double actx1, final double actx2,
			final EventCollection automation)
	{

		assert AssertUtil2.check(automation != null);
		assert AssertUtil2.check(listener != null);

		final List<TimelineEvent> events2 = EventUtils.between(automation.getEvents(), actx1, actx2);

		final List<TimelineEvent> events = new ArrayList<TimelineEvent>();

		final List<TimelineEvent> ghosted = automation.getGhosts();

		if(listener.acceptsEvents()) {
			events.addAll(events2);
			double last = actx1;
			// iterate ghost events
			if(!ghosted.isEmpty() && listener.splitsAtGhosts()) {
				for(final TimelineEvent ghost : ghosted) {
					final double eventStart = ghost.getStart();
					if(eventStart > last) {
						final double actx1b = last;
						final double actx2b = eventStart;

						notifyEvents(listener, actx1b, actx2b, automation, EventUtils
								.between(events, actx1b, actx2b));
					}
					last = Math.max(last, ghost.getEnd());
				}

				if(actx2 > last) {
					notifyEvents(listener, last, actx2, automation, EventUtils.between(events, last, actx2))
							;

				}
			}   else {
				// render chunks only
				notifyEvents(listener, actx1, actx2, automation, events2);
			}
		}

		// then ghosts
		if(listener.acceptsGhosts() && !ghosted.isEmpty()) {
			notifyEvents(listener, actx1, actx2, automation, ghosted)
					;
		}

	}

	public static void notifyEvents(final EventPositionListener listener, final double actx1, final double actx2, final EventCollection automation,
			final List<TimelineEvent> events)
	{
		listener.begin(actx1, actx2, null);
		for(final TimelineEvent event : events) {
			final double eventPos = event.getStart();
			if(listener.isDone()) {
				// stop rendering
				break;
			}

			// The last argument tells whether the event belongs to the collection itself, which is
			// false for ghosts passed in.
			listener.onEvent(event, eventPos, automation.indexOf(event) >= 0);
		}

		listener.end(actx1, actx2, automation);
	}


	/** Keeps the events that take part in drawing: active and not excluded. */
	static final class DefaultEventFilter implements LaneFilter
	{
		@Override
		public boolean accepts(final Object o)
		{
			final TimelineItem item = (TimelineItem)o;
			return item.isActive() && !item.isExcluded();
		}
	}

	/** Keeps the ghost events the drawer shows. */
	static final class GhostFilter implements LaneFilter
	{
		private final NoteSink drawer;

		GhostFilter(final NoteSink drawer)
		{
			this.drawer = drawer;
		}

		@Override
		public boolean accepts(final Object o)
		{
			return this.drawer.drawsGhosts() && !((TimelineItem)o).isExcluded();
		}
	}

	/** Orders events by start time. */
	static final class StartComparator implements java.util.Comparator<Object>
	{
		private static final StartComparator INSTANCE = new StartComparator();

		static StartComparator get()
		{
			return INSTANCE;
		}

		@Override
		public int compare(final Object a, final Object b)
		{
			return Double.compare(((TimelineItem)a).getStart(), ((TimelineItem)b).getStart());
		}
	}

	/**
	 * Keeps the events that carry the parameter (all of them when rendering anyway); with
	 * sameFilter only range events.
	 */
	static final class ParameterFilter implements LaneFilter
	{
		private final ContentNode parameter;
		private final boolean sameFilter;
		private final boolean renderAnyway;

		ParameterFilter(final ContentNode parameter, final boolean sameFilter, final boolean renderAnyway)
		{
			this.parameter = parameter;
			this.sameFilter = sameFilter;
			this.renderAnyway = renderAnyway;
		}

		@Override
		public boolean accepts(final Object o)
		{
			final TimelineItem item = (TimelineItem)o;
			return (!this.sameFilter || item.isRange()) && (this.renderAnyway || item.hasParameter(this.parameter));
		}
	}

	/**
	 * The clip walk of a lane: every clip of the lane that is placed on it and overlaps [start, end]
	 * is handed to the listener in lane order: the listener is moved to the clip's start (clamped to
	 * the range) and then applied to the clip with the length that lies in the range and whether the
	 * clip is selected.
	 */
	public static void visitClips(final PositionListener listener, final double start, final double end,
			final ClipLane lane)
	{
		if (lane == null)
		{
			return;
		}
		for (final Object o : lane.getClipsInRange(start, end))
		{
			if (!(o instanceof Placement))
			{
				continue;
			}
			final Placement clip = (Placement) o;
			final double clipStart = Math.max(start, clip.getStart());
			final double clipEnd = Math.min(end, clip.getEnd());
			if (clipEnd <= clipStart)
			{
				continue;
			}
			final boolean selected = o instanceof PaintTarget && ((PaintTarget) o).isSelected();
			listener.moveTo(clipStart, 0.0, null);
			listener.applyTo(clip, clipEnd - clipStart, selected);
		}
	}

	/**
	 * The clip walk for renderers and item visitors (D20): every clip of the lane that overlaps [start, end] is
	 * handed to the visitor, clamped to the range, in lane order (see visitItem).
	 */
	public static void visitClips(final RenderVisitor visitor, final double start, final double end,
			final ClipLane lane)
	{
		if (lane == null || visitor == null)
		{
			return;
		}
		if (visitor instanceof TimelinePainter)
		{
			((TimelinePainter) visitor).beginPaint(start, end, null);
		}
		for (final Object o : lane.getClipsInRange(start, end))
		{
			if (o instanceof PaintTarget && !visitItem(visitor, (PaintTarget) o, start, end))
			{
				break;
			}
		}
		if (visitor instanceof TimelinePainter)
		{
			((TimelinePainter) visitor).endPaint(start, end, null);
		}
	}

	/**
	 * Hands one item, clamped to [start, end], to a walk visitor: an ItemVisitor takes it through
	 * visit(PaintTarget, position, from, to, selected); a point sink (a timeline renderer) takes it as the item of
	 * a curve span without points (begin/end). Returns false once the visitor wants no more.
	 */
	public static boolean visitItem(final RenderVisitor visitor, final PaintTarget item, final double start,
			final double end)
	{
		final double from = Math.max(start, item.getStart());
		final double to = Math.min(end, item.getEnd());
		if (to < from)
		{
			return true;
		}
		if (visitor instanceof com.drarovan.flt.widget.core.timeline.renderer.ItemVisitor)
		{
			final com.drarovan.flt.widget.core.timeline.renderer.ItemVisitor items =
					(com.drarovan.flt.widget.core.timeline.renderer.ItemVisitor) visitor;
			if (items.isFinished())
			{
				return false;
			}
			items.visit(item, item.getStart(), from, to, item.isSelected());
			return !items.isFinished();
		}
		if (visitor instanceof TimelinePainter)
		{
			// A painter draws each item in a graphics state of its own: what the item's drawing sets
			// (the clip of its label) is lifted before the next item, and what the lane draws after.
			final com.drarovan.graphics.GraphicsContext graphics =
					visitor instanceof com.drarovan.flt.widget.core.timeline.renderer.BaseTimelineRenderer
							? ((com.drarovan.flt.widget.core.timeline.renderer.BaseTimelineRenderer) visitor).getGraphics() : null;
			if (graphics != null)
			{
				graphics.save();
			}
			((TimelinePainter) visitor).drawItem(item, item.getStart(), from, to, item.isSelected());
			if (graphics != null)
			{
				graphics.restore();
			}
			return true;
		}
		if (visitor instanceof NoteSink)
		{
			final NoteSink sink = (NoteSink) visitor;
			if (sink.isDone())
			{
				return false;
			}
			sink.begin(from, to, null, item);
			sink.end(from, to, null, item);
			return !sink.isDone();
		}
		return true;
	}


	/**
	 * Renders a clip's content between x1 and x2: the clips on each lane of its timeline that holds
	 * clips, through the walk visitor (see visitClips).
	 */
	public static void render(final ClipContent content, final RenderVisitor renderer, final double x1, final double x2)
	{
		final Timeline timeline = content != null ? content.getTimeline() : null;
		if (timeline == null)
		{
			return;
		}
		for (int i = 0; i < timeline.getLaneCount(); i++)
		{
			final Object lane = timeline.getLane(i);
			if (lane instanceof ClipLane)
			{
				visitClips(renderer, x1, x2, (ClipLane) lane);
			}
		}
	}

	/** Renders the source's events over the whole range, as drawEvents does. */
	public static void renderRange(final PresetSourceBase source, final NoteSink eventDrawer, final double x1, final double x2,
			final LaneFilter lf)
	{
		drawEvents(source, eventDrawer, x1, x2, lf);
	}

	/** Renders the source's events as blocks, with the second (lock) filter, as drawEventBlocks does. */
	public static void renderRangeWithOffset(final PresetSourceBase source, final NoteSink eventDrawer, final double x1,
			final double x2, final LaneFilter lf, final LaneFilter lockFilter, final boolean isRange, final boolean noNestedModulations)
	{
		drawEventBlocks(source, eventDrawer, x1, x2, lf, lockFilter, isRange, noNestedModulations);
	}

	/** Renders only the parts of the range that no event of the source covers, as drawGaps does. */
	public static void renderUncovered(final PresetSourceBase source, final NoteSink eventDrawer, final double x1, final double x2,
			final LaneFilter lf)
	{
		drawGaps(source, eventDrawer, x1, x2, lf);
	}

	/**
	 * Renders the given clips of a lane (already picked for the range) through the walk visitor:
	 * each one clamped to [start, end], in the given order (see visitItem).
	 */
	public static void renderClips(final RenderVisitor renderer, final double start, final double end,
			final ClipLane lane, final List clips)
	{
		visitAll(renderer, start, end, clips);
	}

	/**
	 * Renders the events of a clip's content from start to end through the renderer, as
	 * renderClips does; the cursor, outline, defaults and placeholder flags are the renderer's
	 * state for the pass, which the caller has set on it.
	 */
	public static void render(final List events, final RenderVisitor renderer, final double start, final double end,
			final SelectionKey cursor, final boolean withOutline, final RenderDefaults content, final RenderDefaults underlay,
			final boolean placeholder, final boolean fillGaps)
	{
		visitAll(renderer, start, end, events);
	}

	/** As renderClips, for the clips (events) of a note track's event layer. */
	public static void renderEvents(final EventLayer layer, final RenderVisitor renderer, final double start,
			final double end, final List clips)
	{
		visitAll(renderer, start, end, clips);
	}

	private static void visitAll(final RenderVisitor renderer, final double start, final double end, final List clips)
	{
		if (renderer == null || clips == null)
		{
			return;
		}
		for (final Object o : clips)
		{
			if (o instanceof PaintTarget && !visitItem(renderer, (PaintTarget) o, start, end))
			{
				return;
			}
		}
	}
}
