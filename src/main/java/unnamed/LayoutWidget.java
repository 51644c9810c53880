package unnamed;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Size;
import com.drarovan.ramona.core.ProcessorLookup;

import java.util.ArrayList;
import java.util.List;

/**
 * A widget that shows a model through a layout it builds once: prepare starts the build,
 * finishSetup ends it and applies the style. Values bound to its parts follow their sources
 * until the widget is disposed.
 */
public abstract class LayoutWidget extends PaddedBox {

    private Object model;
    private boolean prepared;
    private boolean setUp;
    private Color2 background;
    private int padding;
    private ProcessorLookup scheduler;
    private final List<Object[]> bindings = new ArrayList<>();

    protected LayoutWidget() {
    }

    protected void prepare() {
        assert !prepared;
        prepared = true;
    }

    protected void finishSetup() {
        assert prepared && !setUp;
        setUp = true;
        updateStyle();
    }

    public boolean isSetUp() {
        return setUp;
    }

    protected void setModel(final Object model) {
        this.model = model;
    }

    public Object getModel() {
        return model;
    }

    /** Applies the theme to the widget; subclasses set their colors and padding here. */
    protected void updateStyle() {
    }

    public void setBackground(final Color2 background) {
        this.background = background;
        repaint();
    }

    public Color2 getBackground() {
        return background;
    }

    public void setPadding(final int padding) {
        this.padding = padding;
        repaint();
    }

    public int getPadding() {
        return padding;
    }

    /** Sets target to the value of source now and each time source changes, until dispose. */
    protected void bind(final Listenable target, final Listenable source) {
        final EventListener listener = event -> target.setValue(source.getValue());
        target.setValue(source.getValue());
        if (source.isObservable()) {
            source.addListener(listener);
            bindings.add(new Object[] {source, listener});
        }
    }

    public void dispose() {
        for (final Object[] binding : bindings) {
            ((Listenable) binding[0]).removeListener((EventListener) binding[1]);
        }
        bindings.clear();
    }

    /** Runs tasks of this widget after the task that is running. */
    public ProcessorLookup getScheduler() {
        if (scheduler == null) {
            scheduler = new ProcessorLookup(this, "layout");
        }
        return scheduler;
    }

    protected long scaled(final long pixels) {
        return scaledPixels(pixels);
    }

    /** The size the layout needs to show all of its content. */
    protected Size computeNaturalSize() {
        final LongSize natural = getNaturalSize();
        return natural != null ? new Size(natural.getWidth(), natural.getHeight()) : new Size(0, 0);
    }

    public Size getMinimumSize() {
        return new Size(0, 0);
    }

    public Size getMaximumSize() {
        return new Size(Long.MAX_VALUE, Long.MAX_VALUE);
    }

    public Size getPreferredSize() {
        return computeNaturalSize();
    }
}
