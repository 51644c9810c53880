/*
 * A toggle cell whose preferred size follows its content: selected forces width to zero and
 * expanded forces height to zero. Both state hooks invalidate layout so the size gets recomputed.
 */
package unnamed;

import com.drarovan.base.geom.LongSize;

public class ToggleCellWidget extends AbstractToggleCell {

    public static ToggleCellWidget create() {
        ToggleCellWidget widget = new ToggleCellWidget();

        widget.initialize();
        widget.finishCreation();
        assert Assertions.verify(widget.isCreated());
        return widget;
    }

    protected ToggleCellWidget() {
        super();
    }

    /**
     * The base setup runs first, then initializeToggle.
     */
    protected final void initialize() {
        super.initialize();
        initializeToggle();
    }


    @Override
    public LongSize computePreferredSize() {
        // When both flags are set the result is zero by zero, without asking the content. For
        // example, with content of 120 by 40: selected only gives 0 by 40, and expanded only gives
        // 120 by 0.
        if ((selected) && expanded) {
            return new LongSize();
        }
        Component associatedComponent = getAssociatedComponent();
        final LongSize preferredComponentSize;
        // Missing or hidden content counts as an empty size.
        if (associatedComponent != null && isDisplayed(associatedComponent)) {
            preferredComponentSize = associatedComponent.getPreferredSize();
        } else {
            preferredComponentSize = new LongSize();
        }

        if (selected) {
            preferredComponentSize.setWidth(0L);
        }
        if (expanded) {
            preferredComponentSize.setHeight(0L);
        }
        return preferredComponentSize;

    }

    @Override
    protected void selectedChanged(boolean wasSelected) {
        super.selectedChanged(wasSelected);
        // Invalidating the layout after the state changes makes computePreferredSize run again
        // with the new flag.
        invalidateLayout();
    }

    @Override
    protected void expandedChanged(boolean wasExpanded) {
        super.expandedChanged(wasExpanded);
        invalidateLayout();
    }

}
