package com.drarovan.flt.document_view_settings;

import java.util.Map;
import java.util.WeakHashMap;

import unnamed.ValueCell;

/**
 * The settings of the views of one project: the same object for as long as the project lives.
 */
public final class ViewSettings {

    private static final Map<Object, ViewSettings> byProject = new WeakHashMap<>();

    /** What the settings are kept for (a window's track list, whose items are the layouts); weakly held. */
    private final java.lang.ref.WeakReference<Object> owner;

    private ViewSettings(Object owner) {
        this.owner = new java.lang.ref.WeakReference<>(owner);
    }

    public static synchronized ViewSettings forProject(Object project) {
        return byProject.computeIfAbsent(project, ViewSettings::new);
    }

    /** The layout (arrangement of panels) the views show, as a bindable value. */
    public ValueCell getCurrentLayoutProperty() {
        return currentLayout;
    }

    /** The current layout, an item of the window's track list (a LayoutSlotItem, typed by the caller). */
    @SuppressWarnings("unchecked")
    public <T> T getCurrentLayout() {
        return (T) currentLayout.getValue();
    }

    public void setCurrentLayout(final Object layout) {
        currentLayout.setValue(layout);
    }

    /** Shows the layout after the current one in the track list, the first after the last. */
    public void nextLayout() {
        stepLayout(1);
    }

    /** Shows the layout before the current one in the track list, the last before the first. */
    public void previousLayout() {
        stepLayout(-1);
    }

    private void stepLayout(final int step) {
        final Object list = owner.get();
        if (!(list instanceof unnamed.TrackListBase)) {
            return;
        }
        final java.util.List layouts = ((unnamed.TrackListBase) list).getItems();
        if (layouts.isEmpty()) {
            return;
        }
        final int index = layouts.indexOf(currentLayout.getValue());
        final int next = index < 0 ? 0 : Math.floorMod(index + step, layouts.size());
        setCurrentLayout(layouts.get(next));
    }

    private final ValueCell currentLayout = new ValueCell(null);

    private byte[] savedState = new byte[0];
    private boolean atEnd;
    private Object browserOwner;

    /** The browser state saved with the settings; empty when none was saved. */
    public byte[] getSavedState() {
        return savedState;
    }

    public void setBrowserState(final byte[] state) {
        savedState = state != null ? state : new byte[0];
    }

    /** Whether the browser's last tab (its files tab) was the active one when its state was saved. */
    public boolean isRestoreActive() {
        return atEnd;
    }

    public void setAtEnd(final boolean atEnd) {
        this.atEnd = atEnd;
    }

    /** The browser panel that shows these settings now, or null. */
    public Object getOwner() {
        return browserOwner;
    }

    public void setOwner(final Object owner) {
        browserOwner = owner;
    }
}
