/*
 * Single shared layout type whose groups are new SourceBuilder objects; its defaults come from
 * DEFAULT_ITEMS and it reports false for isAutoSave. The private constructor keeps INSTANCE the
 * one instance.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class LargeBrowserPanelLayout extends LayoutBase {
    public static final LargeBrowserPanelLayout INSTANCE = new LargeBrowserPanelLayout();

    private LargeBrowserPanelLayout() {
        super("large_browser_panel_layout", 2451);
    }

    @Override
    public void initDefaults() {
        this.setItems(DEFAULT_ITEMS);
    }

    @Override
    protected void setItems(List list) {
        super.setItems(list);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getResultClass() {
        return SourceBuilder.class;
    }

    protected SourceBuilder createLayout() {
        return new SourceBuilder();
    }

    @Override
    public boolean isAutoSave() {
        return false;
    }

    @Override
    protected Group createGroup() {
        // Each call builds a fresh builder through createLayout.
        return this.createLayout();
    }
}
