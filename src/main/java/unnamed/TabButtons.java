package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of buttons that heads a tab pane: one toggle button a tab.
 */
public class TabButtons extends StackBox implements TabHeader {
    private final List<ToggleButton> buttons = new ArrayList<>();

    protected TabButtons() {
        super(true, 0L);
    }

    public static TabButtons create() {
        return new TabButtons();
    }

    @Override
    public void addButton(final ToggleButton button) {
        buttons.add(button);
        add(button);
    }

    public List<ToggleButton> getButtons() {
        return buttons;
    }
}
