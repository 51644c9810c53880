package com.drarovan.base.geom;

/**
 * A point with double coordinates; translate moves it.
 */
public class DoublePoint extends IntBounds
{
    private double x;
    private double y;

    public DoublePoint(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    @Override
    public double getX()
    {
        return x;
    }

    @Override
    public double getY()
    {
        return y;
    }

    /**
     * The position along the time axis, which is the x coordinate.
     */
    public double getPosition()
    {
        return x;
    }

    /**
     * The nearest point with long coordinates.
     */
    public LongPoint rounded()
    {
        return new LongPoint(Math.round(x), Math.round(y));
    }

    public double distanceTo(IntBounds p)
    {
        return Math.hypot(p.getX() - x, p.getY() - y);
    }

    /**
     * Whether the point lies in the rectangle of the given place and size (edges included).
     */
    public boolean isInside(double x, double y, double width, double height)
    {
        return this.x >= x && this.y >= y && this.x <= x + width && this.y <= y + height;
    }

    /**
     * Moves the point by the offset's coordinates.
     */
    public void translate(DoublePoint offset)
    {
        x += offset.getX();
        y += offset.getY();
    }
}
