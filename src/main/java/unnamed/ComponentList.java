package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The components a layout is built from, in order, with the spacing the layout keeps between them. */
public final class ComponentList {
    private final int spacing;
    private final List<Component> components;

    private ComponentList(int spacing, List<Component> components) {
        this.spacing = spacing;
        this.components = components;
    }

    public static ComponentList create(int spacing, Component[] components) {
        return new ComponentList(spacing, new ArrayList<>(Arrays.asList(components)));
    }

    public int getSpacing() {
        return spacing;
    }

    public List<Component> getComponents() {
        return Collections.unmodifiableList(components);
    }
}
