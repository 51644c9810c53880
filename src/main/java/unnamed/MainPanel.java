package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The main area of a panel: the node that holds its content, whether it is active and selected,
 * and the panel shown for each kind of view.
 */
public class MainPanel extends Component {

    private final String name;
    private final Object content;
    private final Map<Object, Object> panels = new LinkedHashMap<>();
    private boolean active;
    private boolean selected;

    protected MainPanel(String name, Object content) {
        this.name = name;
        this.content = content;
        setContent((Paintable) content);
    }

    /** The main area made of the given content node. */
    public static MainPanel build(Object content) {
        return new MainPanel(null, content);
    }

    /** A main area, known by name, whose panels are bound per kind of view. */
    public static MainPanel create(String name) {
        return new MainPanel(name, null);
    }

    public String getName() {
        return name;
    }

    public Object getContent() {
        return content;
    }

    /** Shows the panel for the kind of view. */
    public void bind(Object viewKind, Object panel) {
        panels.put(viewKind, panel);
    }

    public Object getPanel(Object viewKind) {
        return panels.get(viewKind);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
