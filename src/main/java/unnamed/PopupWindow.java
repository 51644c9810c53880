package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A window that pops up at an anchor: the model it shows, the owners and listeners bound to it and
 * the context it is opened in.
 */
public class PopupWindow extends Window {
    private final List bindings = new ArrayList();
    private PopupAnchor anchor;
    private Object model;
    private PopupContext context;
    private boolean visibleWhenDefault;
    private int refreshCount;

    protected PopupWindow() {
    }

    public static PopupWindow create() {
        return new PopupWindow();
    }

    public PopupAnchor getAnchor() {
        return anchor;
    }

    public void setAnchor(final PopupAnchor anchor) {
        this.anchor = anchor;
    }

    public Object getModel() {
        return model;
    }

    public void setModel(final Object model) {
        this.model = model;
    }

    /** Binds an owner or listener to the popup. */
    public void bind(final Object binding) {
        bindings.add(binding);
    }

    public List getBindings() {
        return Collections.unmodifiableList(bindings);
    }

    public boolean isVisibleWhenDefault() {
        return visibleWhenDefault;
    }

    public void setVisibleWhenDefault(final boolean visibleWhenDefault) {
        this.visibleWhenDefault = visibleWhenDefault;
    }

    public PopupContext getContext() {
        return context;
    }

    public void setContext(final PopupContext context) {
        this.context = context;
    }

    /** Updates what the popup shows from its model. */
    public void refresh() {
        refreshCount++;
    }

    public int getRefreshCount() {
        return refreshCount;
    }
}
