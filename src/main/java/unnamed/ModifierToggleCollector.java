package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the modifier toggles a drag offers: for each description, the keys that toggle it.
 */
public class ModifierToggleCollector {
  private final Map<String, InputModifiers> toggles = new LinkedHashMap<>();

  public void add(String description, InputModifiers keys) {
    toggles.put(description, keys);
  }

  public Map<String, InputModifiers> getToggles() {
    return toggles;
  }
}
