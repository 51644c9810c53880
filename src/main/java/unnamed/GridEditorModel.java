package unnamed;

/**
 * The state of a grid editor that outlives its panel: whether it is locked, whether the drum pads
 * are shown, its scroll offsets and zoom, and the state of its view.
 */
public class GridEditorModel {
    private final BooleanSetting2 locked = new BooleanSetting2(false);
    private final BooleanSetting2 drumPadsVisible = new BooleanSetting2(true);
    private final DoubleProperty horizontalScroll = new DoubleProperty(0.0);
    private final DoubleProperty verticalScroll = new DoubleProperty(0.0);
    private final DoubleProperty zoom = new DoubleProperty(1.0);
    private final ValueCell viewState = new ValueCell(null);

    public BooleanSetting2 locked() {
        return locked;
    }

    public BooleanSetting2 drumPadsVisible() {
        return drumPadsVisible;
    }

    public DoubleProperty horizontalScroll() {
        return horizontalScroll;
    }

    public DoubleProperty verticalScroll() {
        return verticalScroll;
    }

    public DoubleProperty zoom() {
        return zoom;
    }

    public void setZoom(double value) {
        zoom.setValue(Double.valueOf(value));
    }

    public ValueCell viewState() {
        return viewState;
    }
}
