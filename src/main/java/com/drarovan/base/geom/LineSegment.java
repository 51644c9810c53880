/*
 * Treats a segment given by two endpoints as a linear function of x, and computes its slope and
 * its value at any x. Subclasses supply the endpoints, and they are read again on every call.
 */
package com.drarovan.base.geom;

import unnamed.GeomChecks;

public abstract class LineSegment implements DoubleFunction2
{
    public abstract double getX1();
    
    public abstract double getY1();
    
    public abstract double getX2();
    
    public abstract double getY2();
    
    public double getSlope()
    {
        double x1 = getX1();
        double y1 = getY1();
        double x2 = getX2();
        double y2 = getY2();
        
        double dx = x2 - x1;
        double dy = y2 - y1;
        
        // A vertical segment (x1 == x2) fails this check when assertions are on; with assertions
        // off, dy / dx yields infinity or NaN.
        assert GeomChecks.require (dx != 0);
        
        return dy / dx;
    }
    
    public DoublePoint getStartPoint()
    {
        return new DoublePoint(getX1(), getY1());
    }
    
    public DoublePoint getEndPoint()
    {
        return new DoublePoint(getX2(), getY2());
    }
    
    /**
     * Evaluates the function represented by this line segment at the given argument.
     */
    @Override
    public double evaluate(double x)
    {
        // Example: endpoints (0,0) and (2,4) at x = 1 give 0 + 1 * 4 / 2 = 2; an x outside [x1,
        // x2] extrapolates along the same line.
        double x1 = getX1();
        double y1 = getY1();
        double x2 = getX2();
        double y2 = getY2();
        
        //check preconditions
        double dx = x2 - x1;
        double dy = y2 - y1;
        assert GeomChecks.require (dx != 0);
        
        //use the linear equation:
        return y1 + (x - x1) * dy / dx;
    }
    
    @Override
    public String toString()
    {
        return getClass().getSimpleName() + "[x1=" + getX1() + ",y1=" + getY1() + ",x2=" + getX2() + ",y2=" + getY2() + "]";
    }
}
