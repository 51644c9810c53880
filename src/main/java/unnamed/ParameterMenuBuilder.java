package unnamed;

import com.drarovan.flt.document.core.master.device.AutomatableParameter;

import java.util.List;

/**
 * Builds the items of a parameter's menu. The only item is the one that sets the parameter back
 * to its default.
 */
public final class ParameterMenuBuilder {

    private ParameterMenuBuilder() {
    }

    /** Adds the parameter's items; the target is where the menu was opened, or null. */
    public static void addItems(AutomatableParameter parameter, Object target, MenuContext context, List items) {
        assert Assert.check(parameter != null);
        items.add(resetItem(parameter));
    }

    public static void populate(AutomatableParameter parameter, Object target, PopupMenu menu) {
        assert Assert.check(parameter != null);
        menu.addItem(resetItem(parameter));
    }

    private static ActionItem resetItem(AutomatableParameter parameter) {
        return ActionItem.create("Reset to Default", parameter::reset);
    }
}
