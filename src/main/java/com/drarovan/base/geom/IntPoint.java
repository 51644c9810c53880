/*
 * Mutable point with int coordinates that its setters change in place and that compares by
 * coordinate value. The no-argument constructor leaves both coordinates at 0, the int default.
 */
package com.drarovan.base.geom;

public class IntPoint extends AbstractIntPoint {

    private int x;
    private int y;
    
    public IntPoint (int x, int y)
    {
        this.x = x;
        this.y = y;
    }
    
    public IntPoint () {
        
    }
    
    public int getX () {
        return x;
    }
    
    public int getY () {
        return y;
    }

    public void setX (int x) {
        this.x = x;
    }

    public void set (int x, int y)
    {
        this.x = x;
        this.y = y;
    }
    
    @Override
    public boolean equals (Object o)
    {
        // Subclasses of IntPoint with equal coordinates also count as equal.
        if(null == o || !(o instanceof IntPoint)) {
            return false;
        }
        IntPoint p = (IntPoint)o;
        return x == p.x && y == p.y;
    }
}
