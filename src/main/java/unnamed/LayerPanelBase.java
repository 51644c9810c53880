package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Base of the layer panels: a panel whose grid shows the values of one layer item. It knows the
 * selected item, binds the grid's views to index values (a view follows its value until it is
 * bound again), and gives the grid its labels, its default grid and its default highlight. The
 * grid, added as its paintable, is its content. A widget type hands the panel out as its atom
 * object.
 */
public abstract class LayerPanelBase extends AbstractTimelineBase implements com.drarovan.ramona.core.CoreObject {

    private final Timeline timeline = new Timeline();
    private final Map<DoubleProperty, Binding> bindings = new IdentityHashMap<>();
    private LayerItem selected;
    private boolean secondary;

    /** How the panel lays out its content (LayoutSpec.defaults() until set). */
    private LayoutSpec layoutSpec = LayoutSpec.defaults();

    /** The parameter the panel shows. */
    private NumericParameter parameter;

    public void setParameter(final NumericParameter parameter) {
        this.parameter = parameter;
        repaint();
    }

    public void setLayout(final LayoutSpec layout) {
        this.layoutSpec = layout;
        repaint();
    }

    protected LayerPanelBase() {
    }

    /** Sets the panel up: nothing selected, no views bound. */
    protected void initPanel() {
        selected = null;
        unbindAll();
    }

    /** Called after the panel was laid out again. */
    protected void onLayoutChanged() {
        repaint();
    }

    /** Lets go of the bindings of the grid's views. */
    protected void onRelease() {
        unbindAll();
    }

    private void unbindAll() {
        for (final Binding binding : bindings.values()) {
            binding.value.removeListener(binding);
        }
        bindings.clear();
    }

    /** The timeline the grid is laid on; its settings hold the default grid. */
    public Timeline getTimeline() {
        return timeline;
    }

    /** The item whose values the panel shows, or null. */
    public LayerItem getSelected() {
        return selected;
    }

    public void setSelected(final LayerItem item) {
        this.selected = item;
    }

    /** Whether the grid shows a secondary view beside the primary one. */
    public boolean isSecondary() {
        return secondary;
    }

    public void setSecondary(final boolean secondary) {
        this.secondary = secondary;
    }

    /** The row label: the name of the selected item, empty without one. */
    protected String buildLabel() {
        return selected != null ? selected.getName() : "";
    }

    /** The column label: the selected item's current value as text, empty without one. */
    protected String buildValue() {
        if (selected == null || selected.getValueSource() == null) {
            return "";
        }
        final Object value = selected.getValueSource().getValue();
        return value != null ? String.valueOf(value) : "";
    }

    /** The value the secondary view shows: the index of the selected item's value. */
    protected ValueProperty createSecondaryValue() {
        return selected != null ? new ChoiceIndexProperty(selected.getValueSource(), selected.getIndexMapper()) : null;
    }

    /** The highlight of the default cell, the first one. */
    protected Object createDefault() {
        return Integer.valueOf(0);
    }

    /**
     * Makes the view follow the index value: it takes the value's index now and each time the value
     * changes. A view bound before is unbound first; a null value only unbinds it.
     */
    protected void bindIndex(final DoubleProperty view, final ValueProperty value) {
        final Binding old = bindings.remove(view);
        if (old != null) {
            old.value.removeListener(old);
        }
        if (value == null) {
            return;
        }
        final Binding binding = new Binding(view, value);
        bindings.put(view, binding);
        value.addListener(binding);
        binding.eventOccurred(null);
    }

    /** A view following an index value. */
    private static final class Binding implements EventListener {
        final DoubleProperty view;
        final ValueProperty value;

        Binding(final DoubleProperty view, final ValueProperty value) {
            this.view = view;
            this.value = value;
        }

        @Override
        public void eventOccurred(final Object event) {
            view.setValue(Double.valueOf(value.getDoubleValue()));
        }
    }

    /** The timeline of a layer grid: one cell per value. */
    public static final class Timeline {
        private final Settings settings = new Settings();

        public Settings getSettings() {
            return settings;
        }
    }

    /** The grid settings of a layer timeline: the grid spacing in cells. */
    public static final class Settings {
        private double cellStep = 1.0;

        /** The default grid: a line at every cell. */
        public Object defaultGrid() {
            return Double.valueOf(cellStep);
        }

        public void setCellStep(final double cellStep) {
            this.cellStep = cellStep;
        }
    }
}
