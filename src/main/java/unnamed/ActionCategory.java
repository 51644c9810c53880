package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A named category of actions, which may hold categories of its own; buttons shown in its scope
 * run its actions.
 */
public class ActionCategory implements ActionSection, ActionScope {
    private final String name;
    private final Map<String, ActionCategory> categories = new LinkedHashMap<>();

    public ActionCategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public synchronized ActionCategory getCategory(String name) {
        return categories.computeIfAbsent(name, ActionCategory::new);
    }

    @Override
    public String toString() {
        return name;
    }
}
