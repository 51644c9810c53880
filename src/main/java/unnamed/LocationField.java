package unnamed;

/**
 * Location field widget, as its callers build and set it up.
 */
public class LocationField extends Component {
    private String directory;
    private EventListener eventListener;
    private final BooleanSetting2 enabledModel = new BooleanSetting2(true);
    private Sizing sizing;
    private final BooleanSetting2 editable = new BooleanSetting2(true);
    private String text;
    private boolean flag;

    public LocationField(String text, boolean flag) {
        this.text = text;
        this.flag = flag;
    }

    public void addListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /** Whether the location can be typed in. */
    public BooleanSetting2 editableProperty() {
        return editable;
    }

    public BooleanSetting2 enabledProperty() {
        return enabledModel;
    }

    public void removeListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setSizing(Sizing sizing) {
        this.sizing = sizing;
    }

    public static LocationField create(String text, boolean flag) {
        return new LocationField(text, flag);
    }

    public void setDirectory(String directory) {
        this.directory = directory;
        repaint();
    }
}
