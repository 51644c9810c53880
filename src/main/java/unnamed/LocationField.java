package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsContext;

/**
 * Location field widget, as its callers build and set it up: it shows the folder set, a line of
 * text in the palette's text colour.
 */
public class LocationField extends Component {
    private String directory;
    private EventListener eventListener;
    private final BooleanSetting2 enabledModel = new BooleanSetting2(true);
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
        if (this.eventListener == eventListener) this.eventListener = null;
    }

    public void setSizing(Sizing sizing) {
        super.setSizing(sizing);
    }

    public static LocationField create(String text, boolean flag) {
        return new LocationField(text, flag);
    }

    public void setDirectory(String directory) {
        this.directory = directory;
        requestLayout();
    }

    /** As large as the folder's text. */
    @Override
    protected LongSize measure() {
        return measureText(directory != null ? directory : "");
    }

    /** Draws the folder's text. */
    @Override
    protected void paint(final GraphicsContext graphics) {
        super.paint(graphics);
        applyFont(graphics, null);
        TextRenderer.drawText(graphics, new DoubleRectangle(0.0, 0.0, getWidth(), getHeight()),
            directory != null ? directory : "", getPalette().getTextColor().resolve(this), 0.0, 0.5);
    }
}
