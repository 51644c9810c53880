package com.drarovan.flt.document_view_settings;

/**
 * The settings of one document window: the view settings it keeps for each track list (layout)
 * it shows.
 */
public class WindowSettings {

    /** The view settings of list in this window. */
    public ViewSettings getViewSettings(final Object list) {
        return ViewSettings.forProject(list);
    }
}
