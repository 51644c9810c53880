package unnamed;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The application's localized strings. A key without a string gives the key itself.
 */
public final class Resources {
  private static final Resources INSTANCE = new Resources();
  private ResourceBundle bundle;

  public static Resources instance() {
    return INSTANCE;
  }

  private Resources() {
    try {
      bundle = ResourceBundle.getBundle("Resources");
    } catch (MissingResourceException e) {
      bundle = null;
    }
  }

  public String get(String key) {
    if (bundle != null && bundle.containsKey(key)) {
      return bundle.getString(key);
    }
    return key;
  }
}
