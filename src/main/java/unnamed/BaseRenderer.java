package unnamed;

import com.drarovan.graphics.GraphicsContext;

/**
 * A widget that draws a picture of data, such as a waveform, as defined by its widget
 * definition. It draws only while it is attached to a display.
 */
public abstract class BaseRenderer extends Component {

    private WidgetDef definition;
    private boolean attached;
    private boolean initialized;
    private DisplayHost host;

    protected void initComponent() {
        initialized = false;
    }

    protected void finishCreate() {
        initialized = definition != null;
    }

    public boolean isInitialized() {
        return initialized;
    }

    protected void setDefinition(WidgetDef definition) {
        this.definition = definition;
    }

    protected void setAttached(boolean attached) {
        this.attached = attached;
    }

    /** Where the data comes from: the source of the widget's definition. */
    public WidgetSource getWidgetSource() {
        return definition != null ? definition.getSource() : null;
    }

    protected void onAttach(DisplayHost host) {
        this.host = host;
        setDisplayHost(host);
    }

    protected void onDetach() {
        host = null;
        setDisplayHost(null);
    }

    /** Draws the picture, when attached; subclasses draw the data. */
    protected void drawWaveform(GraphicsContext gc) {
        if (attached && host != null) {
            gc.setColor(Color3.BACKGROUND);
            gc.fillRect(0.0, 0.0, getWidth(), getHeight());
        }
    }
}
