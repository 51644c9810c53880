/*
 * Each constant holds two flags that tell whether horizontal and vertical scrolling are allowed,
 * and BOTH sets both. The static vertical() and horizontal() return the single-axis constants.
 */
package unnamed;

/**
 * The directions a scroll pane lets its content scroll in.
 */
public enum ScrollAxes
{
	VERTICAL(false, true),
	HORIZONTAL(true, false),
	BOTH(true, true);

	private final boolean horizontal;
	private final boolean vertical;

	ScrollAxes(final boolean horizontal, final boolean vertical)
	{
		this.horizontal = horizontal;
		this.vertical = vertical;
	}

	public static ScrollAxes vertical()
	{
		return VERTICAL;
	}

	public static ScrollAxes horizontal()
	{
		return HORIZONTAL;
	}

	public boolean isHorizontal()
	{
		return horizontal;
	}

	public boolean isVertical()
	{
		return vertical;
	}
}
