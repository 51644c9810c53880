/*
 * Panel that hosts a GridView and keeps the grid bound to the panel's item. Adding an item binds
 * the grid's primary view to the item's index, and also its secondary view when the panel is
 * secondary. Removing the item releases these bindings in reverse order. Instances come from
 * create, which runs initialize and then finishCreation before the validity check.
 */
package unnamed;

import java.util.List;

public class LayerPanel extends LayerPanelBase {
    public static LayerPanel create() {
        final LayerPanel panel = new LayerPanel();
        panel.initialize();
        panel.finishCreation();
        assert Assertions3.verify(panel.isValid());
        return panel;
    }

    protected LayerPanel() {
    }

    protected final void initialize() {
        super.initPanel();
        layoutContent();
        // The grid is created and configured before any of the setters below run, so subclasses
        // that override createGrid or configureGrid see a fresh grid.
        grid = createGrid();
        configureGrid(grid);
        // Start and offset are zero and step-down is 0.0, so the grid sits at its origin. Its
        // colors come from the default palette and its spacing from the timeline's default grid.
        grid.setStart(0);
        grid.setOffset(0);
        grid.setBackground(Palette.defaultPalette());
        grid.setForeground(Palette.defaultPalette());
        grid.setGrid(getTimeline().getSettings().defaultGrid());
        grid.setStepDown(0.0);
        // The grid is registered for painting only after it is fully configured.
        addPaintable((Paintable)grid);
    }

    protected GridView createGrid() {
        return GridView.create();
    }

    public void setGridEnabled(final boolean enabled) {
        grid.setEnabled(enabled);
    }

    protected void configureGrid(final GridConfig grid) {
        grid.setSnap(true);
        grid.setRowLabels(n -> buildLabel());
        grid.setColumnLabels(n -> buildValue());
    }

    protected void onItemAdded(final LayerItem item) {
        final IndexMapper mapper = item.getIndexMapper();
        grid.setCellView(createCellView(item));
        // The count is one less than the mapper's count, so a mapper with 5 choices sets 4.
        // onItemsChanged uses the same offset with the list size.
        grid.setCount(mapper.getCount() - 1);
        final ChoiceIndexProperty property = new ChoiceIndexProperty(item.getValueSource(), mapper);
        bindIndex(grid.getPrimaryView(), property);
        if (isSecondary()) {
            bindIndex(grid.getSecondaryView(), createSecondaryValue());
        }
        if (item.isSelected()) {
            grid.setHighlight(createDefault());
        }
    }

    protected CellView createCellView(final LayerItem item) {
        // compact is read only here, so setCompact affects only cell views created after the
        // change.
        return compact ? new TruncatingFormatter(item) : new EnumValueFormatter(item);
    }

    protected void onItemRemoved(final LayerItem item) {
        if (isSecondary()) {
            grid.releaseView(grid.getSecondaryView());
        }
        if (item.isSelected()) {
            grid.clearHighlight(createDefault());
        }
        // The primary view is released last and the cell view is cleared after it, which reverses
        // the binding order used in onItemAdded.
        grid.releaseView(grid.getPrimaryView());
        grid.setCellView((CellView)null);
    }

    protected void onItemsChanged(final List items) {
        grid.setCount(items.size() - 1);
        grid.refresh();
    }

    public GridView getGrid() {
        return grid;
    }

    public void setCompact(final boolean compact) {
        this.compact = compact;
    }

    protected void onLayoutChanged() {
        super.onLayoutChanged();
        // When something is selected, the secondary view is rebound on each layout change.
        // onRelease releases it under the same condition.
        if (getSelected() != null) {
            bindIndex(grid.getSecondaryView(), createSecondaryValue());
        }
    }

    protected void onRelease() {
        if (getSelected() != null) {
            grid.releaseView(grid.getSecondaryView());
        }
        super.onRelease();
    }

    private GridView grid;
    private boolean compact = false;
}
