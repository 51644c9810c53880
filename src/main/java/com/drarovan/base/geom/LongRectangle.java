/*
 * Axis-aligned rectangle with a long position and a non-negative long size, used for hit tests,
 * overlap tests, clipping and bounding-box growth. Tests of points and of overlap are half-open:
 * the minimum edges belong to the rectangle, the edges at x + width and y + height do not, and a
 * zero width or height contains and meets nothing. clip and include change this rectangle in
 * place, while intersection and union apply them to a copy and leave this one unchanged. The size
 * checks are Java assertions and run only when assertions are enabled.
 */
package com.drarovan.base.geom;

import java.security.InvalidParameterException;

import unnamed.GeomChecks;

public class LongRectangle extends AbstractRectangle implements Cloneable
{
    /**
     * Minimum corner; getAnchorPoint treats y as the top edge and y + height as the bottom, so y
     * grows downward.
     */
    private long x;
    private long y;
    /**
     * Extents measured from the minimum corner; the constructor and clip keep them at zero or
     * more.
     */
    private long height;
    private long width;

    /**
     * Half-open test: a point on the left or top edge is inside, but a point on x + width or y +
     * height is not. Example: xMin 0 with width 10 holds px 0 through 9 but not 10.
     */
    public static boolean containsPoint(long xMin, long yMin, long width, long height, long px, long py)
    {
        assert GeomChecks.require (width >= 0);
        assert GeomChecks.require (height >= 0);

        // An empty rectangle contains no point, not even its own corner.
        if (width == 0 || height == 0)
            return false;
        
        return px >= xMin && px < xMin + width && py >= yMin && py < yMin + height;
    }
    
    /**
     * Overlap test that rules out, one by one, each way two rectangles can lie apart; edges that
     * only touch do not count as overlap.
     */
    public static boolean intersects (long x1, long y1, long width1, long height1, long x2, long y2, long width2, long height2)
    {
        assert GeomChecks.require (width1 >= 0);
        assert GeomChecks.require (height1 >= 0);
        assert GeomChecks.require (width2 >= 0);
        assert GeomChecks.require (height2 >= 0);
        
        // If either rectangle is empty there is no overlap, even when it lies inside the other.
        if (width1 == 0 || height1 == 0 || width2 == 0 || height2 == 0)
            return false;
        
        // The first rectangle starts at or past the second's right edge.
        if (x1 >= x2 + width2)
            return false;
        
        // Example: x1 0, width1 10 and x2 10 give 10 >= 0 + 10, so rectangles that share only the
        // line x = 10 return false.
        if (x2 >= x1 + width1)
            return false;
        
        if (y1 >= y2 + height2)
            return false;
        
        if (y2 >= y1 + height1)
            return false;
        
        return true;
    }

    /**
     * Negative sizes fail the assertions; the position may be any long.
     */
    public LongRectangle (long x, long y, long width, long height)
    {
        assert GeomChecks.require (width >= 0);
        assert GeomChecks.require (height >= 0);
        
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        
        assert GeomChecks.require (isValid ());
    }
    
    /**
     * Uses the positions of a and b as opposite corners and ignores their sizes. Example:
     * positions (5,2) and (1,7) give x 1, y 2, width 4, height 5.
     */
    public static LongRectangle boundingBox (IntBounds a, IntBounds b) {
        long x1 = (long) a.getX ();
        long x2 = (long) b.getX ();
        long minX = x1 < x2 ? x1 : x2;
        long y1 = (long) a.getY ();
        long y2 = (long) b.getY ();
        long minY = y1 < y2 ? y1 : y2;
        long absWidth = Math.abs (x1 - x2);
        long absHeight = Math.abs (y1 - y2);
        return new LongRectangle (minX, minY, absWidth, absHeight);
    }
    
    /**
     * Each double is cast to long, which drops the fraction toward zero: 2.7 becomes 2, -2.7
     * becomes -2 and a width of 3.9 becomes 3, so the result can be smaller than the shape.
     */
    public static LongRectangle fromShape (Shape shape)
    {
        return new LongRectangle ((long) shape.getDoubleX (), (long) shape.getDoubleY (), (long) shape.getDoubleWidth (), (long) shape.getDoubleHeight ());
    }
    
    /**
     * Independent copy; changing it leaves this rectangle unchanged.
     */
    public LongRectangle copy ()
    {
        return new LongRectangle (x, y, width, height);
    }
    
    /**
     * Empty when either side is zero, so a degenerate line or point counts as empty.
     */
    @Override
    public boolean isEmpty ()
    {
        assert GeomChecks.require (isValid ());
        return width == 0 || height == 0;
    }

    /**
     * Each value goes through the int getters, so a value outside the int range fails their
     * assertions.
     */
    @Override
    public IntRectangle toIntRectangle () {
        return new IntRectangle (getIntX (), getIntY (), getIntWidth (), getIntHeight ());
    }

    /**
     * The getters and setters below run the validity assertion on the current state before they
     * read or write.
     */
    public long getX()
    {
        assert GeomChecks.require (isValid ());
        
        return x;
    }
    
    /**
     * Moves only the left edge's position and keeps the width, so the right edge moves by the same
     * amount.
     */
    public void setX (long x)
    {
        assert GeomChecks.require (isValid ());
        
        this.x = x;
    }
    
    public long getY()
    {
        assert GeomChecks.require (isValid ());
        
        return y;
    }
    
    public void setY (long y)
    {
        assert GeomChecks.require (isValid ());
        
        this.y = y;
    }
    
    /**
     * Returns the width of the rectangle.
     * @return the width
     */
    public long getWidth()
    {
        assert GeomChecks.require (isValid ());
        
        return width;
    }
    
    /**
     * Changes only the size; the left edge stays in place and the right edge becomes x + width.
     */
    public void setWidth (long width)
    {
        assert GeomChecks.require (isValid ());
        
        this.width = width;
    }
    
    /**
     * Gets the height of the rectangle.
     * @return the height
     */
    public long getHeight()
    {
        assert GeomChecks.require (isValid ());
        
        return height;
    }
    
    public void setHeight (long height)
    {
        assert GeomChecks.require (isValid ());
        
        this.height = height;
    }
    
    /**
     * The right edge, which under the half-open tests contains no point of the rectangle.
     */
    public long getMaxX()
    {
        return x + width;
    }
    
    /**
     * Keeps x and resizes the rectangle so that its right edge lands on maxX. Example: x 3 and
     * maxX 10 give width 7; a maxX below x fails the assertion.
     */
    public void setMaxX (long maxX)
    {
        assert GeomChecks.require (maxX >= x);
        
        width = maxX - x;
    }
    
    public long getMaxY()
    {
        return y + height;
    }
    
    /**
     * Works like setMaxX for the bottom edge: height becomes maxY - y.
     */
    public void setMaxY (long maxY)
    {
        assert GeomChecks.require (maxY >= y);
        
        height = maxY - y;
    }
    
    /**
     * Picks x for a horizontal orientation and y otherwise; a null orientation throws
     * NullPointerException.
     */
    public long getMin(Orientation orientation)
    {
        return orientation.isHorizontal() ? x : y;
    }
    
    /**
     * Width for a horizontal orientation, height otherwise.
     */
    public long getDimension(Orientation orientation)
    {
        return orientation.isHorizontal() ? width : height;
    }
    
    // The edges under the names some callers use.

    public long getLeft () { return getX(); }

    /**
     * Right and bottom map to the exclusive maximum edges, not to the last contained coordinate.
     */
    public long getRight () { return getMaxX(); }

    public long getTop () { return getY(); }

    public long getBottom () { return getMaxY(); }

    public long getMinX () { return getX(); }

    public long getMinY () { return getY(); }

    /**
     * Returns a new rectangle, as intersection does; this one is unchanged.
     */
    public LongRectangle intersect (LongRectangle rect) { return intersection(rect); }

    /**
     * A new point for the minimum corner; moving that point does not move the rectangle.
     */
    public LongPoint getPosition()
    {
        return new LongPoint(x, y);
    }

    /**
     * Shifts the position only; the size stays the same.
     */
    public void move (long dx, long dy)
    {
        x += dx;
        y += dy;
    }
    
    /**
     * Treats p's coordinates as offsets, not as a new position.
     */
    public void move(AbstractLongPoint p)
    {
        x += p.getPointX();
        y += p.getPointY();
    }

    /**
     * The long getters return the fields directly, without the validity assertion that the other
     * getters run.
     */
    @Override
    public long getLongX () {
        return x;
    }

    @Override
    public long getLongY () {
        return y;
    }

    @Override
    public long getLongWidth () {
        return width;
    }

    @Override
    public long getLongHeight () {
        return height;
    }

    /**
     * The assertion checks that the value fits in an int; with assertions off, the cast keeps only
     * the low 32 bits, so large values wrap around.
     */
    @Override
    public int getIntX () {
        assert GeomChecks.require (x >= Integer.MIN_VALUE && x <= Integer.MAX_VALUE);
        return (int)x;
    }

    @Override
    public int getIntY () {
        assert GeomChecks.require (y >= Integer.MIN_VALUE && y <= Integer.MAX_VALUE);
        return (int)y;
    }

    @Override
    public int getIntWidth () {
        assert GeomChecks.require (width >= Integer.MIN_VALUE && width <= Integer.MAX_VALUE);
        return (int)width;
    }

    @Override
    public int getIntHeight () {
        assert GeomChecks.require (height >= Integer.MIN_VALUE && height <= Integer.MAX_VALUE);
        return (int)height;
    }

    /**
     * A long converts to double exactly up to 2^53 in magnitude; larger values are rounded.
     */
    @Override
    public double getDoubleHeight () {
        assert GeomChecks.require (isValid ());
        return height;
    }

    @Override
    public double getDoubleWidth () {
        assert GeomChecks.require (isValid ());
        return width;
    }

    @Override
    public double getDoubleX () {
        assert GeomChecks.require (isValid ());
        return x;
    }

    /**
     * The sum is computed in long before it is widened, so it matches getMaxX.
     */
    public double getDoubleMaxX () {
        assert GeomChecks.require (isValid ());
        return x + width;
    }

    @Override
    public double getDoubleY () {
        assert GeomChecks.require (isValid ());
        return y;
    }

    public double getDoubleMaxY () {
        assert GeomChecks.require (isValid ());
        return y + height;
    }

    /**
     * Widens the int and grows the rectangle by it, as grow(long) does.
     */
    public void grow (int i) {
        grow ((long)i);
    }

    /**
     * Grow the rectangle in all directions by {@code d}.
     */
    public void grow (long d) {
        // Each edge moves outward by d, so each side grows by 2d. Example: (10,10,4,4) grown by 1
        // becomes (9,9,6,6).
        x -= d;
        y -= d;
        width += 2*d;
        height += 2*d;
    }

    /**
     * The inverse of grow, with the edges moving inward by d. Example: (9,9,6,6) shrunk by 1
     * becomes (10,10,4,4).
     */
    public void shrink (long d) {
        x += d;
        y += d;
        width -= 2*d;
        height -= 2*d;
    }

    public DoubleRectangle toDoubleRectangle () {
        return new DoubleRectangle (x, y, width, height);
    }

    /**
     * Returns this rectangle itself, not a copy, so changes made through the result change this
     * rectangle.
     */
    @Override
    public LongRectangle asLongRectangle () {
        return this;
    }

    /**
     * Delegates to the double version of the test, passing the long fields widened to double.
     */
    public boolean contains (double px, double py) {
        return DoubleRectangle.containsPoint (x, y, width, height, px, py);
    }

    /**
     * The parameters shadow the fields, which is why the rectangle's own values are read through
     * this.
     */
    public boolean containsPoint (long x, long y)
    {
        assert GeomChecks.require (isValid ());

        return containsPoint (this.x, this.y, this.width, this.height, x, y);
    }

    /**
     * Closed test: the interval may end exactly on an edge, unlike the half-open point test.
     */
    @Override
    public boolean containsInterval (Orientation orientation, double a, double b)
    {
        // Sorts the ends so that a and b may come in either order. Example: horizontal, x 0, width
        // 10, a 8, b 2 give min 2 and max 8, which lie inside.
        double min = Math.min(a, b);
        double max = Math.max(a, b);
        
        if (orientation.isHorizontal())
            return min >= x && max <= x + width;
        else
            return min >= y && max <= y + height;
    }

    /**
     * Inclusive on all edges, so a rectangle equal to this one is contained. An empty inner
     * rectangle returns false, even when it sits inside.
     */
    public boolean containsRect (long x, long y, long width, long height)
    {
        assert GeomChecks.require (width >= 0);
        assert GeomChecks.require (height >= 0);
        
        if (width == 0 || height == 0)
            return false;
        
        // Example: this x 0 with width 10, and an inner x 2 with width 8, which ends at 10 <= 10,
        // so it fits horizontally.
        boolean horizontal = x >= this.x && x + width <= this.x + this.width;
        
        boolean vertical = y >= this.y && y + height <= this.y + this.height;
        
        return horizontal && vertical;
    }
    
    public boolean containsRect (LongRectangle r)
    {
        assert GeomChecks.require (r != null);
        assert GeomChecks.require (r.isValid ());
        
        return this.containsRect (r.x, r.y, r.width, r.height);
    }
    
    public boolean intersects (long x, long y, long width, long height)
    {
        assert GeomChecks.require (isValid ());
        
        return intersects (this.x, this.y, this.width, this.height, x, y, width, height);
    }
    
    /**
     * Compares in doubles through the shape's double getters, so fractional shape bounds are kept.
     */
    public boolean intersects (Shape shape)
    {
        assert GeomChecks.require (isValid ());
        assert GeomChecks.require (shape != null);
        assert GeomChecks.require (shape.isValid ());
        
        return DoubleRectangle.intersects (this.x, this.y, this.width, this.height, shape.getDoubleX (), shape.getDoubleY (), shape.getDoubleWidth (), shape.getDoubleHeight ());
    }
    
    public boolean intersects (LongRectangle r)
    {
        assert GeomChecks.require (isValid ());
        assert GeomChecks.require (r != null);
        assert GeomChecks.require (r.isValid ());
        
        return intersects (this.x, this.y, this.width, this.height, r.x, r.y, r.width, r.height);
    }
    
    /**
     * Shrinks this rectangle in place to its overlap with the given one, one axis at a time.
     * Example: (0,0,10,10) clipped to (5,5,10,10) becomes (5,5,5,5).
     */
    public void clip (long x, long y, long width, long height)
    {
        //all previous requires:
        assert GeomChecks.require (width >= 0 && height >= 0);
        assert GeomChecks.require (isValid ());
        
        long newX = Math.max(this.x, x);
        // The right edge is the smaller of the two, and Math.max(0, ...) turns a gap into width 0.
        // Example: (0,0,4,4) clipped to (6,0,2,2) gives x 6 and width max(0, 4 - 6) = 0.
        long newWidth = Math.max(0, Math.min(this.x + this.width, x + width) - newX);
        this.x = newX;
        this.width = newWidth;
        
        // The vertical axis goes through the same steps on its own, so the result can be empty in
        // one axis only.
        long newY = Math.max(this.y, y);
        long newHeight = Math.max(0, Math.min(this.y + this.height, y + height) - newY);
        this.y = newY;
        this.height = newHeight;
        
        assert GeomChecks.require (isValid ());
    }
    
    /**
     * Accepts only LongRectangle shapes; any other Shape throws ClassCastException at the cast.
     */
    @Override
    public void clip (Shape shape)
    {
        clip ((LongRectangle) shape);
    }

    public void clip (LongRectangle r)
    {
        //all previous requires:
        assert GeomChecks.require (r != null);
        assert GeomChecks.require (isValid ());
        assert GeomChecks.require (r.isValid ());
        
        clip (r.x, r.y, r.width, r.height);
    }

    /**
     * Clips a fresh copy, so this rectangle keeps its bounds.
     */
    public LongRectangle intersection (long x, long y, long width, long height)
    {
        LongRectangle r = new LongRectangle (this.x, this.y, this.width, this.height);
        r.clip (x, y, width, height);
        return r;
    }
    
    public LongRectangle intersection (LongRectangle rect)
    {
        LongRectangle result = new LongRectangle (x, y, width, height);
        result.clip (rect);
        return result;
    }
    
    /**
     * Grows this rectangle in place to the bounding box of itself and the given rectangle.
     */
    public void include (long x, long y, long width, long height)
    {
        assert GeomChecks.require (width >= 0);
        assert GeomChecks.require (height >= 0);
        assert GeomChecks.require (isValid ());
        
        // An empty argument adds nothing, even when it lies outside.
        if (width == 0 || height == 0)
            return;
        
        // The empty rectangle's position is dropped; otherwise (0,0,0,0) including (5,5,1,1) would
        // stretch to (0,0,6,6) instead of becoming (5,5,1,1).
        if (this.width == 0 || this.height == 0)
        {
            //special case (current rect is empty)  
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
        else
        {
            //normal case (current rect is non-empty)
            long minX = Math.min(this.x, x);
            // Example: (0,0,2,2) including (5,5,1,1) gives minX 0, maxX 6 and width 6, and
            // likewise height 6.
            long maxX = Math.max(this.x + this.width, x + width);
            long newWidth = maxX - minX;
            this.x = minX;
            this.width = newWidth;

            long minY = Math.min(this.y, y);
            long maxY = Math.max(this.y + this.height, y + height);
            long newHeight = maxY - minY;
            this.y = minY;
            this.height = newHeight;
            
            //just to make sure everything's still fine:
            assert GeomChecks.require (isValid ());
        }
    }
    
    public void include (LongRectangle r)
    {
        assert GeomChecks.require (r != null);
        assert GeomChecks.require (r.isValid ());
        assert GeomChecks.require (isValid ());
        
        include (r.x, r.y, r.width, r.height);
    }
    
    /**
     * Includes the rectangle into a copy, so this one stays unchanged; if either rectangle is
     * empty, the result has the other one's bounds.
     */
    public LongRectangle union (LongRectangle rect)
    {
        LongRectangle result = new LongRectangle (x, y, width, height);
        result.include (rect);
        return result;
    }
    
    public LongSize getSize()
    {
        return new LongSize(width, height);
    }

    /**
     * The checks sit in assertions, so the method returns true whenever they pass or are disabled.
     */
    @Override
    public boolean isValid()
    {
        assert GeomChecks.require (width >= 0);
        assert GeomChecks.require (height >= 0);
        
        return true;
    }
    
    @Override
    public String toString()
    {
        return "LongRectangle[x=" + x + ",y=" + y + ",width=" + width + ",height=" + height + "]";
    }

    /**
     * Returns the point of the rectangle at the specified anchor.
     * 
     * @param anchor The anchor
     * @return The coordinates of the corresponding point of the rectangle.
     */
    public LongPoint getAnchorPoint(Anchor anchor)
    {
        // The middle points use long division, which rounds toward zero: x 2 with width 5 puts TOP
        // at x 2 + 2 = 4. A null anchor throws NullPointerException at the switch.
        switch (anchor)
        {
            case LEFT:
                return new LongPoint(getX(), getY() + getHeight() / 2);
            case RIGHT:
                return new LongPoint(getMaxX(), getY() + getHeight() / 2);
            case TOP:
                return new LongPoint(getX() + getWidth() / 2, getY());
            case BOTTOM:
                return new LongPoint(getX() + getWidth() / 2, getMaxY());
            case TOP_LEFT:
                return new LongPoint(getX(), getY());
            case TOP_RIGHT:
                return new LongPoint(getMaxX(), getY());
            case BOTTOM_LEFT:
                return new LongPoint(getX(), getMaxY());
            case BOTTOM_RIGHT:
                return new LongPoint(getMaxX(), getMaxY());
            case CENTER:
                return new LongPoint(getX() + getWidth() / 2, getY() + getHeight() / 2);
            default:
                // Reached only if Anchor gains a constant that has no case here.
                throw new InvalidParameterException();
        }
    }
    
    /**
     * Builds the clone through copy() rather than Object.clone, so no CloneNotSupportedException
     * can arise.
     */
    @Override
    public Object clone ()
    {
        return copy ();
    }

    /** The same truncation as fromShape(Shape), for a rectangle of doubles. */
    public static LongRectangle fromShape (DoubleRectangle rect)
    {
        // Casts toward zero, as the Shape overload does, so x -0.5 becomes 0.
        return new LongRectangle ((long) rect.getX (), (long) rect.getY (), (long) rect.getWidth (), (long) rect.getHeight ());
    }

    /** A new rectangle with the same position and size. */
    public LongRectangle toBounds () {
        return new LongRectangle (x, y, width, height);
    }

    /** Whether this rectangle and r overlap (as {@link #intersects(Shape)}, for a rectangle of doubles). */
    public boolean intersects (DoubleRectangle r)
    {
        // Compares in doubles, so the fractional bounds of r are kept.
        return DoubleRectangle.intersects (this.x, this.y, this.width, this.height, r.getX (), r.getY (), r.getWidth (), r.getHeight ());
    }
}
