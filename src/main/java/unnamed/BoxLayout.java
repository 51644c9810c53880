package unnamed;

/**
 * A box of rows (or a row of widgets) with a gap before each added child and flexible gaps that
 * push the following children to the far end.
 */
public class BoxLayout extends Box
{
	/** Marks a flexible gap among the children. */
	public static final class Gap
	{
	}

	private final java.util.List<Object> items = new java.util.ArrayList<Object>();
	private long nextGap;

	public BoxLayout(final int spacing)
	{
		super(spacing);
	}

	public BoxLayout(final int spacing, final Component[] widgets)
	{
		super(spacing, widgets);
		for (final Component widget : widgets)
		{
			this.items.add(widget);
		}
	}

	public static BoxLayout create(final int spacing)
	{
		return new BoxLayout(spacing);
	}

	public static BoxLayout createWith(final int spacing, final Component[] widgets)
	{
		return new BoxLayout(spacing, widgets);
	}

	/** The gap put before the next added child. */
	public void setGap(final long gap)
	{
		this.nextGap = gap;
		super.setGap((int) gap);
	}

	@Override
	public void add(final Component component)
	{
		if (this.nextGap > 0 && !this.items.isEmpty())
		{
			this.items.add(Long.valueOf(this.nextGap));
		}
		this.items.add(component);
		super.add(component);
	}

	/** A flexible gap: the children added after it go to the far end. */
	public void addGap()
	{
		this.items.add(new Gap());
	}

	/** The children with their gaps (Long) and flexible gaps (Gap), in order. */
	public java.util.List<Object> getItems()
	{
		return java.util.Collections.unmodifiableList(this.items);
	}
}
