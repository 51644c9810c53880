package unnamed;

/**
 * Where a scrolled view stands: its offset along the scrolled axis. Kept outside the view, so a
 * view made again for the same context comes back to the same place.
 */
public class ScrollState
{
	private double offset;

	public double getOffset()
	{
		return offset;
	}

	/** Offsets below 0 are taken as 0. */
	public void setOffset(final double offset)
	{
		this.offset = Math.max(0.0, offset);
	}

	/** As setOffset: the form a split interaction moves the scroll position in. */
	public void setPosition(final double position)
	{
		setOffset(position);
	}

	/** Takes the place the other state stands at. */
	public void set(final ScrollState other)
	{
		setOffset(other.getOffset());
	}
}
