package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Type descriptor of the search session widgets: it keeps the mode a session opens in and the
 * items it lists, and names the class of its content panel.
 */
public class SearchSessionWidget extends ModelObjectType implements FocusKindType, PanelBaseType, ViewBaseType,
        ControlBaseType, LayoutNodeType {

    /** The mode a session opens in unless configured otherwise. */
    public static final Object DEFAULT_MODE = "default";

    private Object mode = DEFAULT_MODE;
    private final List items = new ArrayList();

    protected SearchSessionWidget(String name, int id) {
        super(name, id);
    }

    public Object getMode() {
        return mode;
    }

    public void setMode(Object mode) {
        this.mode = mode;
    }

    protected void setItems(List items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public List getItems() {
        return Collections.unmodifiableList(items);
    }

    /** The class of the panel that shows a session's content. */
    public Class getContentClass() {
        return instanceClass();
    }
}
