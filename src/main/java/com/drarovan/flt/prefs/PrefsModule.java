package com.drarovan.flt.prefs;

import unnamed.Device2;
import unnamed.DocumentRewriter;
import unnamed.Module;
import unnamed.ModuleRegistry;

/**
 * Module named "prefs": the class of the preferences files, whose documents are read into the
 * application's preferences. Registering it twice in one registry is a no-op.
 */
public class PrefsModule extends Module {

  /** The full name of the class of preferences documents. */
  static final String PREFERENCES = "prefs.preferences";

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("prefs") == null) {
      registry.addModule(new PrefsModule());
    }
  }

  private PrefsModule() {
    super("prefs");
    addClass(new PreferencesClass());
  }

  /** The class of preferences documents: each is read into preferences holding its values. */
  static final class PreferencesClass extends Device2 {

    private PreferencesClass() {
      super("preferences", 0);
    }

    @Override
    protected Class instanceClass() {
      return Preferences.class;
    }

    @Override
    protected Object construct() {
      return Preferences.createDefault();
    }

    /** The preferences with the values the document holds; the others keep their defaults. */
    Preferences read(final DocumentRewriter document) throws com.drarovan.base.serial.CannotConvertTypeException {
      final Preferences preferences = (Preferences) construct();
      preferences.read(document);
      return preferences;
    }
  }
}
