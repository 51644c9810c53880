package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A curve given by x and y values for one anchor, read segment by segment. While it is drawn it is
 * the project's pending command (a preview of the drawn values, Track3.previewExpressionEvents),
 * and each new stroke updates its values.
 */
public abstract class BaseCurve extends CommandHolder {
    private double[] xs;
    private double[] ys;

    /** A curve of the expression pattern through the points (xs[i], ys[i]) on the anchor, which is part of a project. */
    protected BaseCurve(final Object anchor, final String pattern, final double[] xs, final double[] ys) {
        super(anchor instanceof com.drarovan.ramona.core.Group
                ? ((com.drarovan.ramona.core.Group) anchor).findAncestor(Project.class) : null);
        assert Asserts.check(xs.length == ys.length);
        this.xs = xs;
        this.ys = ys;
    }

    /** Replaces the curve's points with those of the stroke drawn since. */
    public void update(final double[] xs, final double[] ys) {
        assert Asserts.check(xs.length == ys.length);
        this.xs = xs;
        this.ys = ys;
    }

    /** Drops the curve's points. */
    public void reset() {
        xs = new double[0];
        ys = new double[0];
    }

    protected abstract double[] applyOffset(double[] x);
    protected abstract List getSegments(double start, double stop);
}
