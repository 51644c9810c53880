/*
 * Holds one panel layout's name, index, section flags, automation section height and panels, and
 * tells listeners when a property changes. Each property has a getter; a setter that saves the old
 * value, assigns, then calls changed; an update method that only calls the setter; and add and
 * remove methods that go through listenersOf. All listener sets live in one map keyed by the
 * property's name string, so a setter and its listener methods meet only through the same literal.
 * The four panels are separate fields, and findAll reports them in a fixed order.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The state of a panel layout (such as the note editor's): which of its panels and sections are
 * visible, the height of its automation section and its place among the layouts. A setter tells
 * the property's listeners about a change; an update is a setter called from outside the layout.
 */
public class PanelLayoutState extends AbstractPanelEntry implements LayoutState, com.drarovan.ramona.core.Context2 {
    /**
     * An entry appears only when listenersOf is first called for a name, so a property nobody has
     * listened to has no entry and its changes notify nothing.
     */
    private final Map<String, ChangeSupport> listeners = new HashMap<>();
    private String name;
    private int layoutIndex;
    private PanelKind defaultPanel;
    private AbstractView panel;
    /**
     * These fields are public: assigning one directly skips changed and tells no listener, so only
     * the setters and update methods notify.
     */
    public int automationSectionHeight;
    public boolean automationSectionVisible;
    public boolean includesAutomationSection;
    public boolean detailVisible;
    public boolean browserVisible;
    public boolean inspectorVisible;
    public boolean deviceChainVisible;
    public boolean noteEditorVisible;

    /**
     * The superclass gets null here; name stays null, every flag false and the height 0 unless
     * create or the setters change them.
     */
    public PanelLayoutState() {
        super(null);
    }

    public static PanelLayoutState create(final String name) {
        final PanelLayoutState state = new PanelLayoutState();
        state.name = name;
        return state;
    }

    public String getName() {
        return name;
    }

    public int getLayoutIndex() {
        return layoutIndex;
    }

    /**
     * Plain assignment: a new index fires no event, unlike the section setters.
     */
    public void setLayoutIndex(final int index) {
        layoutIndex = index;
    }

    /** The panel shown when this layout is opened: the layout holds a panel of that kind. */
    public void setDefaultPanel(final PanelKind panel) {
        defaultPanel = panel;
        // Each call builds a fresh panel from the kind and drops the previous one; a null kind
        // throws NullPointerException here, after defaultPanel has already been set.
        this.panel = panel.createPanel();
    }

    /** The panel shown when the layout is opened, or null. */
    public AbstractView getPanel() {
        return panel;
    }

    /** The note editor of the layout (the clip editor panel), shown under its default panel; or null. */
    private AbstractView editorPanel;

    public void setEditorPanel(final AbstractView editorPanel) {
        this.editorPanel = editorPanel;
    }

    public AbstractView getEditorPanel() {
        return editorPanel;
    }

    /** The panel of the layout's automation section (the automation editor), shown under its note editor; or null. */
    private AbstractView automationPanel;

    public void setAutomationPanel(final AbstractView automationPanel) {
        this.automationPanel = automationPanel;
    }

    public AbstractView getAutomationPanel() {
        return automationPanel;
    }

    /** The track area of the layout (the clip launcher), shown above its default panel; or null. */
    private AbstractView trackAreaPanel;

    public void setTrackAreaPanel(final AbstractView trackAreaPanel) {
        this.trackAreaPanel = trackAreaPanel;
    }

    public AbstractView getTrackAreaPanel() {
        return trackAreaPanel;
    }

    @Override
    public void findAll(final Class type, final java.util.List found) {
        // The superclass's matches come first, then the panels top to bottom as the field comments
        // place them: track area, default panel, editor, automation.
        super.findAll(type, found);
        findIn(trackAreaPanel, type, found);
        findIn(panel, type, found);
        findIn(editorPanel, type, found);
        findIn(automationPanel, type, found);
    }

    /** The places of the layout's panels one under the other, sharing its height. */
    @Override
    protected void layoutContent() {
        // The child components are passed in their child order together with this component's
        // current width and height, so the layout is redone from the present size on each call.
        layoutInLine(getChildComponents(), true, 0, 0.0f, FILL_ACROSS, 0, 0, getWidth(), getHeight());
    }

    private ChangeSupport listenersOf(final String property) {
        // Also runs from a remove method, so removing a listener that was never added still leaves
        // an empty ChangeSupport in the map.
        return listeners.computeIfAbsent(property, p -> new ChangeSupport());
    }

    private void changed(final String property, final Object value, final Object old) {
        final ChangeSupport support = listeners.get(property);
        // Fires only if the property has an entry and the boxed values differ; for example, with
        // the height at 120, setAutomationSectionHeight(200) fires (200, 120), while a second call
        // with 200 compares 200 to 200 and fires nothing.
        if (support != null && !value.equals(old)) {
            support.fireValueChanged(this, value, old);
        }
    }

    public int getAutomationSectionHeight() {
        return automationSectionHeight;
    }

    public void setAutomationSectionHeight(final int value) {
        // The old value is read before assigning so changed can compare and report it; when
        // listeners run, the field already holds the new value.
        final int old = automationSectionHeight;
        automationSectionHeight = value;
        changed("automationSectionHeight", value, old);
    }

    public void updateAutomationSectionHeight(final int value) {
        // Behaves exactly like the setter, event included; each update method below does the same
        // for its own property.
        setAutomationSectionHeight(value);
    }

    public void addAutomationSectionHeightListener(final EventListener listener) {
        // The key must match the literal passed to changed in setAutomationSectionHeight, or
        // listeners added here would never hear that setter.
        listenersOf("automationSectionHeight").addListener(listener);
    }

    public void removeAutomationSectionHeightListener(final EventListener listener) {
        listenersOf("automationSectionHeight").removeListener(listener);
    }

    public boolean isAutomationSectionVisible() {
        return automationSectionVisible;
    }

    public void setAutomationSectionVisible(final boolean value) {
        // For example, going from false to true fires (true, false) to this property's listeners;
        // setting true again fires nothing.
        final boolean old = automationSectionVisible;
        automationSectionVisible = value;
        changed("automationSectionVisible", value, old);
    }

    public void updateAutomationSectionVisible(final boolean value) {
        setAutomationSectionVisible(value);
    }

    public void addAutomationSectionVisibleListener(final EventListener listener) {
        listenersOf("automationSectionVisible").addListener(listener);
    }

    public void removeAutomationSectionVisibleListener(final EventListener listener) {
        listenersOf("automationSectionVisible").removeListener(listener);
    }

    public boolean isIncludesAutomationSection() {
        return includesAutomationSection;
    }

    public void setIncludesAutomationSection(final boolean value) {
        // This flag only records whether the layout has an automation section; in this class it
        // does not touch automationPanel or the section's visibility.
        final boolean old = includesAutomationSection;
        includesAutomationSection = value;
        changed("includesAutomationSection", value, old);
    }

    public void updateIncludesAutomationSection(final boolean value) {
        setIncludesAutomationSection(value);
    }

    public void addIncludesAutomationSectionListener(final EventListener listener) {
        listenersOf("includesAutomationSection").addListener(listener);
    }

    public void removeIncludesAutomationSectionListener(final EventListener listener) {
        listenersOf("includesAutomationSection").removeListener(listener);
    }

    public boolean isDetailVisible() {
        return detailVisible;
    }

    public void setDetailVisible(final boolean value) {
        // The detail, browser, inspector, device chain and note editor flags below follow the same
        // set, compare and notify pattern, each under its own key.
        final boolean old = detailVisible;
        detailVisible = value;
        changed("detailVisible", value, old);
    }

    public void updateDetailVisible(final boolean value) {
        setDetailVisible(value);
    }

    public void addDetailVisibleListener(final EventListener listener) {
        listenersOf("detailVisible").addListener(listener);
    }

    public void removeDetailVisibleListener(final EventListener listener) {
        listenersOf("detailVisible").removeListener(listener);
    }

    public boolean isBrowserVisible() {
        return browserVisible;
    }

    public void setBrowserVisible(final boolean value) {
        final boolean old = browserVisible;
        browserVisible = value;
        changed("browserVisible", value, old);
    }

    public void updateBrowserVisible(final boolean value) {
        setBrowserVisible(value);
    }

    public void addBrowserVisibleListener(final EventListener listener) {
        listenersOf("browserVisible").addListener(listener);
    }

    public void removeBrowserVisibleListener(final EventListener listener) {
        listenersOf("browserVisible").removeListener(listener);
    }

    public boolean isInspectorVisible() {
        return inspectorVisible;
    }

    public void setInspectorVisible(final boolean value) {
        final boolean old = inspectorVisible;
        inspectorVisible = value;
        changed("inspectorVisible", value, old);
    }

    public void updateInspectorVisible(final boolean value) {
        setInspectorVisible(value);
    }

    public void addInspectorVisibleListener(final EventListener listener) {
        listenersOf("inspectorVisible").addListener(listener);
    }

    public void removeInspectorVisibleListener(final EventListener listener) {
        listenersOf("inspectorVisible").removeListener(listener);
    }

    public boolean isDeviceChainVisible() {
        return deviceChainVisible;
    }

    public void setDeviceChainVisible(final boolean value) {
        final boolean old = deviceChainVisible;
        deviceChainVisible = value;
        changed("deviceChainVisible", value, old);
    }

    public void updateDeviceChainVisible(final boolean value) {
        setDeviceChainVisible(value);
    }

    public void addDeviceChainVisibleListener(final EventListener listener) {
        listenersOf("deviceChainVisible").addListener(listener);
    }

    public void removeDeviceChainVisibleListener(final EventListener listener) {
        listenersOf("deviceChainVisible").removeListener(listener);
    }

    public boolean isNoteEditorVisible() {
        return noteEditorVisible;
    }

    public void setNoteEditorVisible(final boolean value) {
        final boolean old = noteEditorVisible;
        noteEditorVisible = value;
        changed("noteEditorVisible", value, old);
    }

    public void updateNoteEditorVisible(final boolean value) {
        setNoteEditorVisible(value);
    }

    public void addNoteEditorVisibleListener(final EventListener listener) {
        listenersOf("noteEditorVisible").addListener(listener);
    }

    public void removeNoteEditorVisibleListener(final EventListener listener) {
        listenersOf("noteEditorVisible").removeListener(listener);
    }
}
