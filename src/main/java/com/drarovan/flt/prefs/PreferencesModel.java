package com.drarovan.flt.prefs;

/**
 * The preferences a settings page shows, as a node of the document that its type
 * ({@link PreferencesModelType}) describes.
 */
public abstract class PreferencesModel extends com.drarovan.ramona.core.Group {
}
