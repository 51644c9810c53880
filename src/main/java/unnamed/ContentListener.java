/*
 * Declares an observable contract for an item positioned by x, y and width. Each of these is
 * readable both as a plain double and as a DoubleValue, and only x and y take their own listeners.
 * It also exposes start and end points, a range, a palette, and scale and offset setters that each
 * return a double.
 */
package unnamed;

import com.drarovan.ramona.core.DoubleValue;

public abstract interface ContentListener extends Observable2
{
    public abstract double getX();

    public abstract DoubleValue getXAxis();

    public abstract void addXListener(EventListener obs);

    public abstract void removeXListener(EventListener obs);

    public abstract double getY();

    public abstract DoubleValue getYAxis();

    public abstract void addYListener(EventListener obs);

    public abstract void removeYListener(EventListener obs);

    public abstract double getWidth();

    public abstract DoubleValue getWidthAxis();

    public abstract CurveType getStartPoint();

    public abstract CurveType getEndPoint();

    public abstract ValueRange getRange();

    public abstract double getScale();

    public abstract DoubleValue getOffsetAxis();

    public abstract NumericUnit getPalette();

    public abstract double setScale(double d);

    public abstract double setOffset(double d);
}
