package unnamed;

import com.drarovan.base.geom.DoubleFunction2;

/**
 * The fade marker of a clip's content: points over the clip's time that give the fade position at
 * a time, and the curve that turns a position into a gain factor. (ConfigurableMarker is the
 * type facet of the track bases.)
 */
public interface FadeMarker {

    /** How many points the marker has; one without points does not fade. */
    int getPointCount();

    /** The fade position at the time (in the clip's seconds), from the high side at a point when highSide. */
    double sampleAt(double time, boolean highSide);

    /** The gain curve over the fade position. */
    DoubleFunction2 getCurve();
}
