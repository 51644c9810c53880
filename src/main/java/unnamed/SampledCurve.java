/*
 * All five queries share one pattern. First, find the target at the position and look up the lane
 * named by the key and index. Then build a fresh offset curve with createCurve and ask it the same
 * question at the same position. A new curve object is made on every call, and none is cached.
 */
package unnamed;

/** Looks up the target at each queried time and delegates to a curve over
 * the lane that the context selects in that target, shifted by the target's
 * time offset; yields negative infinity where nothing is found.
 */
public class SampledCurve implements CrossingSource
{
	public SampledCurve(final TargetTimeline source, final LaneReference context)
	{
		// Both checks run only with assertions on; without them a null source is still handled in
		// each query.
		assert Assertions3.check(source != null);
		assert Assertions3.check(context != null);

		this.source = source;
		this.context = context;
	}

	@Override
	public double valueAt(final double position)
	{
		// A null source skips the lookup and gives negative infinity, so the constructor
		// assertions are not the only guard.
		if (source != null)
		{
			// The cast throws ClassCastException if the timeline holds something other than a
			// PaintTarget at this position.
			final PaintTarget target = (PaintTarget) source.getAt(position);
			if (target != null)
			{
				// The third argument passes false to findLane; a missing lane gives null and then
				// the fallback below.
				final IndexedLane laneFamily =
					target.getLanes().findLane(context.getLaneKey(), context.getLaneIndex(), false);
				if (laneFamily != null)
				{
					// The offset is read from the target found at this position, so different
					// targets along the timeline give different shifts.
					final CrossingSource curve = createCurve(target.getTimeOffset(), laneFamily);
					if (curve != null)
						return curve.valueAt(position);
				}
			}
		}

		// Fallback for a null source, no target, no lane or a null curve. For example, a position
		// with no target gives negative infinity.
		return Double.NEGATIVE_INFINITY;
	}

	@Override
	public double valueBefore(final double position)
	{
		if (source != null)
		{
			final PaintTarget target = (PaintTarget) source.getAt(position);
			if (target != null)
			{
				final IndexedLane laneFamily =
					target.getLanes().findLane(context.getLaneKey(), context.getLaneIndex(), false);
				if (laneFamily != null)
				{
					final CrossingSource curve = createCurve(target.getTimeOffset(), laneFamily);
					if (curve != null)
						return curve.valueBefore(position);
				}
			}
		}

		return Double.NEGATIVE_INFINITY;
	}

	@Override
	public double valueAfter(final double position)
	{
		if (source != null)
		{
			final PaintTarget target = (PaintTarget) source.getAt(position);
			if (target != null)
			{
				final IndexedLane laneFamily =
					target.getLanes().findLane(context.getLaneKey(), context.getLaneIndex(), false);
				if (laneFamily != null)
				{
					final CrossingSource curve = createCurve(target.getTimeOffset(), laneFamily);
					if (curve != null)
						return curve.valueAfter(position);
				}
			}
		}

		return Double.NEGATIVE_INFINITY;
	}

	@Override
	public double lowerBoundAt(final double position)
	{
		if (source != null)
		{
			final PaintTarget target = (PaintTarget) source.getAt(position);
			if (target != null)
			{
				final IndexedLane laneFamily =
					target.getLanes().findLane(context.getLaneKey(), context.getLaneIndex(), false);
				if (laneFamily != null)
				{
					final CrossingSource curve = createCurve(target.getTimeOffset(), laneFamily);
					if (curve != null)
						return curve.lowerBoundAt(position);
				}
			}
		}

		// The same negative infinity comes back here as the lower bound when nothing is found.
		return Double.NEGATIVE_INFINITY;
	}

	@Override
	public double upperBoundAt(final double position)
	{
		if (source != null)
		{
			final PaintTarget target = (PaintTarget) source.getAt(position);
			if (target != null)
			{
				final IndexedLane laneFamily =
					target.getLanes().findLane(context.getLaneKey(), context.getLaneIndex(), false);
				if (laneFamily != null)
				{
					final CrossingSource curve = createCurve(target.getTimeOffset(), laneFamily);
					if (curve != null)
						return curve.upperBoundAt(position);
				}
			}
		}

		// Even for the upper bound, a failed lookup yields negative infinity, not positive
		// infinity.
		return Double.NEGATIVE_INFINITY;
	}

	/**
	 * Subclasses can override this hook to change the curve; returning null makes every query use
	 * the fallback.
	 */
	protected CrossingSource createCurve(final double offset,
		final IndexedLane curve)
	{
		return new OffsetCrossingSource(new BracketedCurve(curve), offset);
	}

	private final TargetTimeline source;
	private final LaneReference context;
}
