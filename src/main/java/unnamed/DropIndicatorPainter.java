package unnamed;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsContext;

/**
 * Paints where a drag would drop: a frame around the target's bounds, or a line between two
 * places (a horizontal line at y, a vertical line at x), in the given colour.
 * The owner is the component painted in; color null means the context's current colour.
 */
public class DropIndicatorPainter
{
	/** The painter every drop target shares. */
	public static final DropIndicatorPainter INSTANCE = new DropIndicatorPainter(2.0);

	private final double thickness;

	public DropIndicatorPainter(final double thickness)
	{
		this.thickness = thickness;
	}

	public double getThickness()
	{
		return thickness;
	}

	/** A frame, thickness wide, just inside bounds. */
	public void paintRectangle(final Object owner, final GraphicsContext context, final LongRectangle bounds,
			final Object color)
	{
		final double half = thickness / 2;
		setColor(context, color);
		context.setPenWidth(thickness);
		context.rectangle(bounds.getX() + half, bounds.getY() + half, bounds.getWidth() - thickness,
				bounds.getHeight() - thickness);
		context.stroke();
	}

	/** A horizontal line centred on y, from x0 to x1. */
	public void paintHorizontalLine(final Object owner, final GraphicsContext context, final double y, final double x0,
			final double x1, final Object color)
	{
		setColor(context, color);
		context.fillRect(Math.min(x0, x1), y - thickness / 2, Math.abs(x1 - x0), thickness);
	}

	/** A vertical line centred on x, from y0 to y1. */
	public void paintVerticalLine(final Object owner, final GraphicsContext context, final double x, final double y0,
			final double y1, final Object color)
	{
		setColor(context, color);
		context.fillRect(x - thickness / 2, Math.min(y0, y1), thickness, Math.abs(y1 - y0));
	}

	/** A frame, thickness units wide in the owner, just inside bounds, in the colour. */
	public void paintInsertion(final Component owner, final GraphicsContext context, final LongRectangle bounds,
			final long thickness, final Color3 color)
	{
		final double width = owner.toPixels(thickness);
		final double half = width / 2;
		setColor(context, color);
		context.setPenWidth(width);
		context.rectangle(bounds.getX() + half, bounds.getY() + half, bounds.getWidth() - width,
				bounds.getHeight() - width);
		context.stroke();
	}

	/** The whole of bounds filled, in the colour. */
	public void paintInsertion(final Component owner, final GraphicsContext context, final LongRectangle bounds,
			final Color3 color)
	{
		setColor(context, color);
		context.fillRect(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
	}

	/** A horizontal line centred on y, from x0 to x1, in the colour. */
	public void paintInsertion(final Component owner, final GraphicsContext context, final long y, final long x0,
			final long x1, final Color3 color)
	{
		setColor(context, color);
		paintHorizontalLine(owner, context, y, x0, x1, color);
	}

	private static void setColor(final GraphicsContext context, final Object color)
	{
		if (color instanceof Color3)
		{
			context.setColor((Color3) color);
		}
	}
}
