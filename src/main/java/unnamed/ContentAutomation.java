package unnamed;

import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.ArrayList;
import java.util.List;

/**
 * The automation of one target in one collection mode that a clip's content keeps (made through
 * ClipContentGroup.createAutomation): its curve, the target it drives, the listeners told of its
 * changes, the item selected in it and whether its lane is shown. One made by getOrCreate belongs
 * to no content until it is added to one.
 */
public class ContentAutomation implements AutomationSource
{
	private final ClipContentGroup owner;
	/** The target's locator, or the content node a paste set. */
	private Object locator;
	private final PresetCollection mode;
	private final AutomationCurve curve;
	private final List listeners = new ArrayList();
	private final BooleanSetting2 visible = new BooleanSetting2(true);
	private AutomationTarget selected;

	public ContentAutomation(final ClipContentGroup owner, final Locator locator, final PresetCollection mode)
	{
		this.owner = owner;
		this.locator = locator;
		this.mode = mode;
		this.curve = AutomationCurve.create(locator, mode);
	}

	@Override
	public AutomationCurve getAutomation()
	{
		return curve;
	}

	/** The project of the content the automation belongs to, or that of its target's track. */
	@Override
	public ProjectDocument getProject()
	{
		if (owner != null) {
			final ProjectDocument project = owner.findAncestor(ProjectDocument.class);
			if (project != null) {
				return project;
			}
		}
		return locator instanceof Locator ? ((Locator) locator).getProject() : null;
	}

	/** What the automation drives: the locator's target when that is a number value. */
	@Override
	public SettableDoubleValue getParameter()
	{
		final Object target = locator instanceof Locator ? ((Locator) locator).getTarget() : locator;
		return target instanceof SettableDoubleValue ? (SettableDoubleValue) target : null;
	}

	@Override
	public List getListeners()
	{
		return listeners;
	}

	/** The track whose notes the target's modulation comes from: the target's track, or null. */
	@Override
	public Object getModulationSource()
	{
		return locator instanceof Locator ? ((Locator) locator).getTrack() : null;
	}

	/** The points of the curve as they are now, as a copy later edits leave alone. */
	@Override
	public CollectedValue asCopy()
	{
		return new Copy(new ArrayList<CurvePoint>(curve.getPoints()));
	}

	/**
	 * A new automation for the same target and mode, kept by no content yet (a paste sets its
	 * target and points and adds it).
	 */
	@Override
	public AutomationSource getOrCreate()
	{
		return new ContentAutomation(null, locator instanceof Locator ? (Locator) locator : null, mode);
	}

	@Override
	public Object getOwner()
	{
		return owner;
	}

	@Override
	public void setLocator(final ContentNode locator)
	{
		this.locator = locator;
	}

	/** Puts the points (a span a copy made) into the curve. */
	@Override
	public void setPoints(final AutomationPoints points)
	{
		if (points instanceof Span) {
			for (final CurvePoint point : ((Span) points).points) {
				curve.addPoint(point);
			}
		}
	}

	@Override
	public boolean isEmpty()
	{
		return curve.pointCount() == 0;
	}

	/** The automation data of the clip or track the content lies in, or null. */
	@Override
	public AutomationData getData()
	{
		return owner != null ? owner.getData() : null;
	}

	@Override
	public void select(final AutomationTarget item)
	{
		this.selected = item;
	}

	@Override
	public AutomationSourceContext getContext()
	{
		return new AutomationSourceContext()
		{
			@Override
			public BooleanSetting2 visibility()
			{
				return visible;
			}

			/** The timeline the content lies on, or null. */
			@Override
			public Timeline getTimeline()
			{
				return owner != null ? owner.findAncestor(Timeline.class) : null;
			}
		};
	}

	/** The automation can be edited while its lane is shown. */
	@Override
	public Listenable editVisibility()
	{
		return visible;
	}

	/** The points of a copy, in time order. */
	private static final class Copy implements CollectedValue
	{
		private final List<CurvePoint> points;

		Copy(final List<CurvePoint> points)
		{
			this.points = points;
		}

		@Override
		public int size()
		{
			return points.size();
		}

		/** From the first point to the last. */
		@Override
		public ClipRange getRange()
		{
			return range(points.isEmpty() ? 0.0 : points.get(0).getTime(), points.isEmpty() ? 0.0 : points.get(points.size() - 1).getTime());
		}

		/** The last point, as a range of no length. */
		@Override
		public ClipRange getLast()
		{
			final double time = points.isEmpty() ? 0.0 : points.get(points.size() - 1).getTime();
			return range(time, time);
		}

		/** The points from start to end, moved back by the offset, as the points of another automation. */
		@Override
		public Object createSpan(final double start, final double end, final double offset, final PresetSlot slot, final Object parameter, final Object locator)
		{
			final List<CurvePoint> span = new ArrayList<>();
			for (final CurvePoint point : points) {
				if (point.getTime() >= start && point.getTime() <= end) {
					span.add(CurvePoint.create(point.getTime() - offset, point.getValue()));
				}
			}
			return new Span(span);
		}

		private static ClipRange range(final double start, final double end)
		{
			return new ClipRange()
			{
				@Override
				public double getStart()
				{
					return start;
				}

				@Override
				public double getEnd()
				{
					return end;
				}
			};
		}
	}

	/** Points a copy made for another automation. */
	private static final class Span implements AutomationPoints
	{
		private final List<CurvePoint> points;

		Span(final List<CurvePoint> points)
		{
			this.points = points;
		}
	}
}
