package com.drarovan.flt.document_view_settings;

import java.util.Map;
import java.util.WeakHashMap;

import unnamed.ValueCell;

/**
 * The settings of the views of one project: the same object for as long as the project lives.
 */
public final class ViewSettings {

    private static final Map<Object, ViewSettings> byProject = new WeakHashMap<>();

    private ViewSettings() {
    }

    public static synchronized ViewSettings forProject(Object project) {
        return byProject.computeIfAbsent(project, p -> new ViewSettings());
    }

    /** The layout (arrangement of panels) the views show, as a bindable value. */
    public ValueCell getCurrentLayoutProperty() {
        return currentLayout;
    }

    /** The current layout, a TrackItem of the window's track list (typed by the caller). */
    @SuppressWarnings("unchecked")
    public <T> T getCurrentLayout() {
        return (T) currentLayout.getValue();
    }

    public void setCurrentLayout(final Object layout) {
        currentLayout.setValue(layout);
    }

    private final ValueCell currentLayout = new ValueCell(null);
}
