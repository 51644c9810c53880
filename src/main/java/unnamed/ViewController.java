package unnamed;

import com.drarovan.base.geom.Orientation;

/**
 * Component that owns a scrollable, zoomable view: the visible range and a position ramp for
 * each axis.
 */
public abstract class ViewController extends Component {
    public abstract PositionRamp getRamp(Orientation axis);

    public abstract double getViewStart();

    public abstract double getViewEnd();

    public abstract double getViewLength();
}
