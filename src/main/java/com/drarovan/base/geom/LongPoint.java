package com.drarovan.base.geom;

import unnamed.GeomChecks;

/**
 * Mutable point with long coordinates; translate changes it in place, while offset, plus and
 * negate return new points.
 */
public class LongPoint extends AbstractLongPoint implements Cloneable
{
    /**
     * Package-private so LongRectangle and other classes in the package can read the fields
     * directly.
     */
    long x;
    long y;
    
    public LongPoint()
    {
        // starts at (0, 0)
    }
    
    public LongPoint(long x, long y)
    {
        this.x = x;
        this.y = y;
    }

    /**
     * Without a matching hashCode override, equal points may hash differently in hash-based
     * collections.
     */
    @Override
    public boolean equals (Object obj)
    {
        if (obj != null && obj instanceof LongPoint)
        {
            LongPoint p = (LongPoint)obj;
            return x == p.x && y == p.y;
        }
        
        return false;
    }
    
    public boolean isEqualTo (LongPoint p)
    {
        assert GeomChecks.require (p != null);
        
        return x == p.x && y == p.y;
    }
    
    @Override
    public String toString()
    {
        return "LongPoint[x=" + x + ",y=" + y + "]";
    }

    @Override
    public double getDoubleX () {
        return x;
    }

    @Override
    public double getDoubleY () {
        return y;
    }

    public DoublePoint toDoublePoint () {
        return new DoublePoint (x, y);
    }
    
    /**
     * Gets the coordinate value specified by the orientation.
     * @param orientation the orientation of the requested coordinate
     * @return the coordinate value in the given orientation
     */
    public long getCoordinate(Orientation orientation)
    {
        // Any orientation other than HORIZONTAL selects y.
        assert GeomChecks.require (orientation != null);
        
        return orientation == Orientation.HORIZONTAL ? x : y;
    }

    public long getX()
    {
        return x;
    }

    public long getY()
    {
        return y;
    }
    
    @Override
    public long getPointX()
    {
        return x;
    }
    
    @Override
    public long getPointY()
    {
        return y;
    }
    
    /**
     * Translates this point, at location (x, y) by dx along the x and dy along the y axis.
     * @param dx the x translation increment
     * @param dy the y translation increment
     */
    public void translate(long dx, long dy)
    {
        x += dx;
        y += dy;
    }
    
    public void translate(LongPoint longPoint)
    {
        //pre-condition
        assert GeomChecks.require (longPoint != null);
        
        x += longPoint.x;
        y += longPoint.y;
    }

    /**
     * Returns a new point with both coordinates negated, i.e. the reversed vector.
     */
    public LongPoint negate()
    {
        return new LongPoint(-x, -y);
    }

    public LongPoint offset(long dx, long dy)
    {
        return new LongPoint(x + dx, y + dy);
    }
    
    public final LongPoint plus(LongPoint longPoint)
    {
        return new LongPoint(x + longPoint.x, y + longPoint.y);
    }
    
    /**
     * Long division truncates toward zero, so -3/2 gives -1. A zero divisor throws
     * ArithmeticException.
     */
    public LongPoint divide(long divisor)
    {
        return new LongPoint(x / divisor, y / divisor);
    }
}
