package com.drarovan.flt.document_view_settings;

import java.util.Map;
import java.util.WeakHashMap;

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
}
