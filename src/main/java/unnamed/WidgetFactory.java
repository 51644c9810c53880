package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Builds the widget for each item of the remote controls list model.
 */
public class WidgetFactory implements ComponentModel {

    final RemoteControlsPanel panel;
    final DeviceContext context;

    WidgetFactory(RemoteControlsPanel panel, DeviceContext context) {
        this.panel = panel;
        this.context = context;
    }

    /** A factory of the widget registry, which builds widgets from values by type id. */
    protected WidgetFactory() {
        this(null, null);
    }

    /** The value type id the registry finds this factory by; none for list factories. */
    public int getTypeId() {
        return -1;
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    public String getLabel() {
        return getName();
    }

    /** The registry's entry: builds the widget of a value. */
    public Component createWidget(Value value, WidgetListener listener) {
        return TextLabel.create(textOf(value));
    }

    /** The label that names the widget this factory builds. */
    public LabelValue getData(Value value) {
        return TextLabel.of(getLabel());
    }

    public Component widgetFor(Context2 item) {
        // Identity comparison: the context item stands for the add-page button, any other item
        // must be a page.
        if (item == context) {
            return panel.createAddPageButton();
        }
        return panel.createWidgetFor((RemoteControlsPage) item);
    }

    @Override
    public Component createWidget(Object argument) {
        return widgetFor((Context2) argument);
    }

    // Widget creation by the registry: the keys of the widgets being built, innermost last.

    private static final java.util.ArrayDeque<Object> creating = new java.util.ArrayDeque<>();
    private static final Object NO_KEY = new Object();

    /** Marks the start of building the widget of the key; a key already being built is a cycle. */
    public static void beginCreate(Object key) {
        if (key != null && creating.contains(key))
            throw new IllegalStateException("widget of " + key + " is already being created");
        creating.addLast(key == null ? NO_KEY : key);
    }

    /** Marks the end of building the widget of the key. */
    public static void endCreate(Object key) {
        if (!creating.isEmpty())
            creating.removeLast();
    }

    /** Whether a widget is being built right now. */
    public static boolean isCreating() {
        return !creating.isEmpty();
    }

    /**
     * Puts the slot value of the item in the slot: a component as it is, any other value as a label
     * showing it. A null value leaves the slot as the factory set it.
     */
    public static void bindSlot(Component slot, Value value, Object slotValue) {
        if (slotValue == null || !(slot instanceof StripLayout))
            return;
        final Component content = slotValue instanceof Component ? (Component) slotValue : TextLabel.create(slotValue);
        ((StripLayout) slot).addComponent(content);
    }

    /** The text an item shows in a widget: its body value, else its key. */
    protected static String textOf(Value value) {
        final Object body = value.getBodyValue();
        final Object shown = body != null ? body : value.getKey();
        return shown == null ? "" : String.valueOf(shown);
    }

    /** Binds the marker to the action of the spec: using the marker runs it (an action that is no Runnable is not bound). */
    protected void bindAction(final SamplerMarker marker, final SamplerDisplaySpec spec, final Object action) {
        marker.setAction(action instanceof Runnable ? (Runnable) action : null);
    }

    private static final FactoryMetrics METRICS = new FactoryMetrics();

    /** The sizes the factory builds its widgets with. */
    protected FactoryMetrics getMetrics() {
        return METRICS;
    }

    /** The colours the factory builds its widgets with: those of the standard palette. */
    protected ColorSource getColors() {
        return new ColorSource();
    }

    /**
     * Binds the widget's value slot to the item's value source: the slot takes the source's value
     * now and at each change. A source that can't be listened to is shown once.
     */
    protected void bindValue(final Component widget, final SimpleValue slot, final Object spec, final Object source) {
        if (source instanceof Listenable) {
            final Listenable value = (Listenable) source;
            slot.setValue(value.getValue());
            value.addListener(event -> slot.setValue(value.getValue()));
        } else if (source != null) {
            slot.setValue(source);
        }
    }

    /**
     * The widget of a widget model. Every widget model is a component (editor bounds, tools), so
     * the widget is the model itself.
     */
    public static Component fromModel(WidgetModel model) {
        return (Component) model;
    }

    /** The widget the factory builds for the selection item (WidgetFactoryAdapter2). */
    public static Component createWidgetFor(WidgetFactory factory, SelectionItem item) {
        return factory.widgetFor(item);
    }

    /**
     * The overview of a device's sends: one label per send of its output, in a row (horizontal) or
     * a column, on the frame colour the provider gives for the device.
     */
    public static Component create(com.drarovan.flt.document.core.iface.DeviceDocument device, boolean horizontal,
            ColorProvider frameColor) {
        final LayoutBox box = horizontal ? LayoutBox.row() : LayoutBox.column();
        final com.drarovan.flt.document.core.iface.DeviceDocument.Output output = device.getOutput();
        final Object entry = output != null ? output.getEntry() : null;
        if (entry instanceof Iterable) {
            for (final Object send : (Iterable<?>) entry) {
                box.add(TextLabel.create(((SendDescriptor) send).getLabelText()));
            }
        }
        final Color3 color = frameColor != null ? frameColor.colorFor(device) : null;
        if (color != null) {
            box.setBackground(color);
        }
        return box;
    }
}
