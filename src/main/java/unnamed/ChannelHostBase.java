package unnamed;

/**
 * Host of a mixer channel module.
 */
public abstract class ChannelHostBase extends AbstractTimelineBase {

    protected ChannelHostBase() {
    }

    // The object seen as its own type and as each type above it.

    public ChannelHostBase getInspector() {
        return this;
    }

    public CellWidget getCellView() {
        return CellWidget.INSTANCE;
    }

    public PeerBounds getPeerBounds() {
        return CellWidget.INSTANCE;
    }

    public PeerInput getPeerInput() {
        return CellWidget.INSTANCE;
    }

    public Component getRootComponent() {
        return this;
    }

    public PeerTiming getPeerTiming() {
        return CellWidget.INSTANCE;
    }

    public EditorDelegate getEditorDelegate() {
        return this;
    }

    public com.drarovan.ramona.core.Group getGroup() {
        return this;
    }

    // The inspector's builder: the channel descriptor it shows, the descriptors it listens to,
    // group layouts and the rows, toggles and icons subclasses fill them with.

    private DescriptorSource descriptor;
    private final java.util.List<DescriptorSource> listened = new java.util.ArrayList<>();

    /** The send targets the inspector shows a row for; empty shows the solo and mute row. */
    protected final java.util.List targets = new java.util.ArrayList();

    /** Shows the channel of the source: listens to it and lays out the group with each subclass's content. */
    protected void buildLayout(DescriptorSource source, boolean compact,
                               com.drarovan.flt.document.core.iface.ProjectDocument document) {
        if (descriptor != null) {
            detachListener(descriptor);
        }
        descriptor = source;
        if (descriptor != null) {
            attachListener(descriptor);
        }
        final LayoutBuilder layout = createGroupLayout();
        addExtraContent(layout);
        setContent(layout);
    }

    /** The descriptor of the channel shown. */
    public DescriptorSource getDescriptor() {
        return descriptor;
    }

    protected void attachListener(DescriptorSource track) {
        listened.add(track);
    }

    protected void detachListener(DescriptorSource track) {
        listened.remove(track);
    }

    /** Adds the inspector's own rows to the group layout; the base adds none. */
    protected void addExtraContent(LayoutBuilder layout) {
    }

    /** The colours of the inspector: those of its theme. */
    protected com.drarovan.flt.widget.theme.Theme getColorScheme() {
        return getTheme();
    }

    protected LayoutBuilder createGroupLayout() {
        return LayoutBuilder.createColumn(3);
    }

    protected void addComponent(LayoutBuilder layout, Component component) {
        layout.add(component);
    }

    protected void addComponents(LayoutBuilder layout, Component[] components) {
        for (Component c : components) {
            layout.add(c);
        }
    }

    /** The panel of the channel's parameters. */
    protected PanelWidget createPanel(Object channel) {
        return new PanelWidget();
    }

    /** A toggle button whose selected state follows the value. */
    protected ButtonWidget buildToggle(Object value, boolean withLabel) {
        final ButtonWidget button = ButtonWidget.create();
        if (value instanceof Listenable) {
            bind(button.selectedProperty(), (Listenable) value);
        }
        return button;
    }

    /** A named button of a radio group, selected while the value is on. */
    protected ButtonWidget buildRadioButton(Object value, String label) {
        final ButtonWidget button = ButtonWidget.createNamed(label);
        if (value instanceof Listenable) {
            bind(button.selectedProperty(), (Listenable) value);
        }
        return button;
    }

    /** An icon that lights up while the state is on. */
    protected ControlPainter buildIcon(String icon, Object state) {
        final ControlPainter painter = ControlPainter.create();
        painter.setIcon(icon);
        if (state instanceof BooleanSetting2) {
            painter.bindToggle(null, (BooleanSetting2) state);
        }
        return painter;
    }
}
