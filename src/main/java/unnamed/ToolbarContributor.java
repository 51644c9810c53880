package unnamed;

import java.util.List;

/**
 * A panel that adds grid types, toolbar buttons and controls to the window's toolbar.
 */
public interface ToolbarContributor {

    void addGridTypes(List list);

    void buildToolbar(FlexPanel panel);

    void buildControls(FlexPanel panel);
}
