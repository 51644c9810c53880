/*
 * A horizontal row of tab toggle buttons with a replaceable layout and renderer; buttons are kept
 * in the order they are added, and select marks one of them by position through the renderer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar that shows the buttons of a tab pane's tabs.
 */
public class TabBar extends Component implements TabHeader {
    private final List<ToggleButton> buttons = new ArrayList<>();
    private final LayoutBox row = LayoutBox.createHorizontal(0);
    private Paint color;
    private TabBarLayout layout = TabBarLayout.create();
    private TabRenderer renderer = TabRenderer.create();

    public static TabBar create() {
        return new TabBar();
    }

    protected TabBar() {
        setContent(row);
    }

    public void setColor(Paint color) {
        this.color = color;
        repaint();
    }

    public Paint getColor() {
        return color;
    }

    public void setLayout(TabBarLayout layout) {
        this.layout = layout;
        // Of the layout, only its spacing is applied, to the row.
        row.setSpacing(layout.getSpacing());
    }

    public void setRenderer(TabRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void addButton(ToggleButton button) {
        buttons.add(button);
        row.add(button);
    }

    /** Shows the button of the index as the selected one. */
    public void select(int index) {
        // Every button is rendered as selected or not, which clears the previous selection; an
        // index out of range leaves all of them unselected.
        for (int i = 0; i < buttons.size(); i++)
            renderer.render(buttons.get(i), i == index);
    }
}
