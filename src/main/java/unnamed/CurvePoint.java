/*
 * Curve point holding a position, a value stored as Y, a raw value and a curve amount. create
 * checks that position and value are finite, runs initialize and build, then asserts validity; the
 * two-argument form uses a curve of 0. interpolateTo, getLevel and isBetween read levels through
 * the DeviceType cast to LevelParameter, and applyValue casts it to RangeParameter. Neighbour
 * nodes are cast to CurvePoint, so callers must pass those types or the casts fail.
 */
package unnamed;

public class CurvePoint extends PointBase
{
    /**
     * Only position and value are checked; curve is taken as given.
     */
    public static CurvePoint create(final double position, final double value, final double curve)
    {
        assert Asserts.check(!Double.isInfinite(position));
        assert Asserts.check(!Double.isNaN(position));
        assert Asserts.check(!Double.isInfinite(value));
        assert Asserts.check(!Double.isNaN(value));
        final CurvePoint node = new CurvePoint();
        node.initialize(position, value, curve);
        node.build();
        assert Asserts.check(node.isValid());
        return node;
    }


    public static CurvePoint create(final double position, final double value)
    {
        return create(position, value, 0.0);
    }


    protected CurvePoint()
    {
    }


    @Override
    public double getValue()
    {
        return this.getY();
    }


    public CurvePoint interpolateTo(final CurveNode nextNode, final double nodePosition, final DeviceType type)
    {
        assert Asserts.check(nextNode != null);
        assert Asserts.verify(nodePosition >= this.getPosition());
        assert Asserts.check(nodePosition <= nextNode.getPosition());
        final LevelParameter level = (LevelParameter) type;
        final CurvePoint endPoint = (CurvePoint) nextNode;
        final double startValue = this.getY();
        // Raw values are mapped to the linear scale so interpolation runs there; the result is
        // mapped back with fromLinear before the new point is made.
        final double startY = level.toLinear(this.getRaw());
        final double startX = this.getPosition();
        final double endY = level.toLinear(endPoint.getRaw());
        final double endX = endPoint.getPosition();
        // Midpoint of the span from the new point to the end: with nodePosition 2 and endX 6 it is
        // 4. The interpolated values at both places feed the curvature of the new right-hand
        // segment.
        final double tweenPos = 0.5 * (endX + nodePosition);
        final double startTween = ExpressionTypes.interpolate(nodePosition, startX, endX, startY, endY, startValue);
        final double endTween = ExpressionTypes.interpolate(tweenPos, startX, endX, startY, endY, startValue);
        // A start Y of exactly 0 gives the new point a curve of 0 instead of a computed one.
        final double curve = (startValue == 0.0) ? 0.0 : ExpressionTypes.curvature(tweenPos, nodePosition, endX, endTween, startTween, endY);
        final CurvePoint intermediatePoint = this.createAt(nodePosition, level.fromLinear(startTween));
        intermediatePoint.setCurve(curve);
        return intermediatePoint;
    }


    protected CurvePoint createAt(final double pos, final double val)
    {
        return create(pos, val);
    }


    @Override
    protected void applyValue(final double value, final DeviceType type)
    {
        final RangeParameter range = (RangeParameter) type;
        this.setRaw(ExpressionTypes.toRaw(value, range.getLower(), range.getUpper()));
    }


    protected final void initialize(final double position, final double value, final double curve)
    {
        super.setPosition(position);
        this.setY(value);
        this.curve = curve;
    }


    @Override
    protected void setLeftValue(final double leftValue)
    {
        // Changing either side value recomputes the curve, while a weight change recomputes only
        // the curve bounds.
        super.setLeftValue(leftValue);
        this.updateCurve();
    }


    @Override
    protected void setRightValue(final double rightValue)
    {
        super.setRightValue(rightValue);
        this.updateCurve();
    }


    @Override
    protected void setWeight(final double weight)
    {
        super.setWeight(weight);
        this.updateCurveBounds();
    }


    @Override
    public double getLevel(final DeviceType type)
    {
        final LevelParameter level = (LevelParameter) type;
        return ExpressionTypes.fromRaw(this.getRaw(), level.getLower(), level.getUpper());
    }


    @Override
    public boolean isBetween(final CurveNode startNode, final CurveNode endNode, final DeviceType type)
    {
        assert Asserts.check(startNode != this);
        assert Asserts.check(endNode != this);
        assert Asserts.check(startNode != endNode);
        assert Asserts.check(type != null);
        final CurvePoint startPoint = (CurvePoint) startNode;
        final CurvePoint endPoint = (CurvePoint) endNode;
        final double startX = startPoint.getPosition();
        final double endX = endPoint.getPosition();
        assert Asserts.check(startX <= this.position);
        assert Asserts.check(endX >= this.position);
        final double y = this.getLevel(type);
        final double startY = startPoint.getLevel(type);
        final double endY = endPoint.getLevel(type);
        // Both ends at one position: accept any level between the two end levels, inclusive.
        if (startX == endX)
        {
            return y >= Math.min(startY, endY) && y <= Math.max(startY, endY);
        }
        // At the start position, the level must match the start level within 0.001.
        if (this.position == startX)
        {
            return Math.abs(y - startY) < 0.001;
        }
        // At the end position the answer is false, whatever the level.
        if (this.position == endX)
        {
            return false;
        }
        // Otherwise compares the slope from the start to this point with the start-to-end slope,
        // within 0.0001. With start (0,0), end (4,8) and this point at (1,2), both slopes are 2,
        // so the result is true.
        return Math.abs((y - startY) / (this.position - startX) - (endY - startY) / (endX - startX)) < 0.0001;
    }


    @Override
    public void copyFrom(final CurveNode node)
    {
        final CurvePoint otherNode = (CurvePoint) node;
        // copyFrom takes both the raw value and the curve, while setFrom below takes only the
        // curve; position is left unchanged by both.
        this.setRaw(otherNode.rawValue);
        this.setCurve(otherNode.curve);
    }


    @Override
    public void setFrom(final CurveNode node)
    {
        final CurvePoint otherNode = (CurvePoint) node;
        this.setCurve(otherNode.curve);
    }


    @Override
    public CurveNode interpolate(final CurveNode endNode, final double nodePosition, final DeviceType type)
    {
        return this.interpolateTo(endNode, nodePosition, type);
    }

    /** A new point at the same position with the same value and curve. */
    public CurvePoint copy()
    {
        return create(this.getPosition(), this.getValue(), this.getCurve());
    }


    /** Sets the point's value (its level on the curve). */
    public void setValue(final double value)
    {
        this.setY(value);
    }
}
