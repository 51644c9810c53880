package unnamed;

/**
 * Drop target of a hotswap header for dragged samples: it keeps the pointer position over the
 * header's content.
 */
public class SampleDropTarget implements DragPositionSource
{
	private final HotswapViewBase view;
	private double x;
	private double y;

	public SampleDropTarget(final HotswapViewBase view)
	{
		this.view = view;
	}

	@Override
	public Component getHost()
	{
		return this.view.getContent();
	}

	@Override
	public void moveTo(final double x, final double y)
	{
		this.x = x;
		this.y = y;
	}

	public double getX()
	{
		return this.x;
	}

	public double getY()
	{
		return this.y;
	}

	public HotswapViewBase getView()
	{
		return this.view;
	}
}
