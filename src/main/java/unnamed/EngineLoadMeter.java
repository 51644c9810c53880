package unnamed;

import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsContext;

/**
 * Engine load meter widget, as its callers build and set it up: the load it is given (a share of
 * the engine's time, 0 to 1) drawn as a level from the left, as a lying slider draws its own, a
 * text line high across its column.
 */
public class EngineLoadMeter extends Component {
    private Object object;

    public EngineLoadMeter(Object object) {
        this.object = object;
        setFillWidth(true);
    }

    public static EngineLoadMeter create(Object object) {
        return new EngineLoadMeter(object);
    }

    @Override
    protected LongSize measure() {
        return new LongSize(0, measureText("").getHeight());
    }

    @Override
    protected void paint(GraphicsContext graphics) {
        super.paint(graphics);
        Slider.paintLevel(graphics, this, Slider.share(object instanceof Number ? ((Number) object).doubleValue() : 0.0, 0.0, 1.0));
    }
}
