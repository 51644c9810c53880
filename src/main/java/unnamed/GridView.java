package unnamed;

import java.util.function.IntFunction;

/**
 * A grid of cells that shows the values of a layer: a count of cells from a start, a primary and
 * a secondary view bound to values, a highlighted cell, labels, colours and scrolling.
 * {@link #create()} makes the grid surface of the panels.
 */
public interface GridView extends GridConfig, View {

    static GridView create() {
        return new Surface(null);
    }

    /** A grid surface driven by the controller's input. */
    static GridView create(GridController controller) {
        return new Surface(controller);
    }

    void setStart(int start);

    void setOffset(int offset);

    void setCount(int count);

    void setStepDown(double step);

    void setGrid(Object grid);

    void setBackground(Object colors);

    void setForeground(Object colors);

    void setEnabled(boolean enabled);

    void setFocusable(boolean focusable);

    void setClipContent(boolean clip);

    void setCellView(CellView cellView);

    /** Names the style the cells are drawn in (e.g. "Inside Display"). */
    void setStyleName(String styleName);

    /** The layer painted behind the cells. */
    FieldLayer getBackgroundLayer();

    /** The value the selected cell is bound to. */
    DoubleProperty getPrimaryView();

    DoubleProperty getSecondaryView();

    /** Unbinds the view and sets it back to its start. */
    void releaseView(DoubleProperty view);

    void setHighlight(Object highlight);

    void clearHighlight(Object highlight);

    /** Redraws the cells after the values changed. */
    void refresh();

    Scroll horizontalScroll();

    Scroll verticalScroll();

    /** The scroll position along one axis. */
    final class Scroll {
        private final DoubleProperty offset = new DoubleProperty(0.0);

        public DoubleProperty offsetProperty() {
            return offset;
        }
    }

    /** The grid surface of the panels. */
    class Surface extends FieldGrid implements GridView {
        private final GridController controller;
        private final DoubleProperty primary = new DoubleProperty(0.0);
        private final DoubleProperty secondary = new DoubleProperty(0.0);
        private final Scroll horizontal = new Scroll();
        private final Scroll vertical = new Scroll();
        private int start;
        private int offset;
        private int count;
        private double stepDown;
        private Object grid;
        private Object background;
        private Object foreground;
        private boolean enabled = true;
        private boolean focusable = true;
        private boolean clipContent = true;
        private boolean snap;
        private IntFunction<?> rowLabels;
        private IntFunction<?> columnLabels;
        private CellView cellView;
        private Object highlight;
        private int revision;

        protected Surface(GridController controller) {
            this.controller = controller;
        }

        public GridController getController() {
            return controller;
        }

        @Override
        public void setStart(int start) {
            this.start = start;
        }

        @Override
        public void setOffset(int offset) {
            this.offset = offset;
        }

        @Override
        public void setCount(int count) {
            this.count = Math.max(0, count);
        }

        public int getCount() {
            return count;
        }

        @Override
        public void setStepDown(double step) {
            this.stepDown = step;
        }

        @Override
        public void setGrid(Object grid) {
            this.grid = grid;
        }

        @Override
        public void setBackground(Object colors) {
            this.background = colors;
        }

        @Override
        public void setForeground(Object colors) {
            this.foreground = colors;
        }

        @Override
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public void setFocusable(boolean focusable) {
            this.focusable = focusable;
        }

        @Override
        public void setClipContent(boolean clip) {
            this.clipContent = clip;
        }

        @Override
        public void setSnap(boolean snap) {
            this.snap = snap;
        }

        @Override
        public void setRowLabels(IntFunction<?> labels) {
            this.rowLabels = labels;
        }

        @Override
        public void setColumnLabels(IntFunction<?> labels) {
            this.columnLabels = labels;
        }

        /** The label of the row, or null without labels. */
        public Object getRowLabel(int row) {
            return rowLabels != null ? rowLabels.apply(row) : null;
        }

        public Object getColumnLabel(int column) {
            return columnLabels != null ? columnLabels.apply(column) : null;
        }

        @Override
        public void setCellView(CellView cellView) {
            this.cellView = cellView;
        }

        @Override
        public DoubleProperty getPrimaryView() {
            return primary;
        }

        @Override
        public DoubleProperty getSecondaryView() {
            return secondary;
        }

        @Override
        public void releaseView(DoubleProperty view) {
            view.setValue(Double.valueOf(start));
        }

        @Override
        public void setHighlight(Object highlight) {
            this.highlight = highlight;
        }

        @Override
        public void clearHighlight(Object highlight) {
            if (this.highlight == highlight || (this.highlight != null && this.highlight.equals(highlight))) {
                this.highlight = null;
            }
        }

        @Override
        public void refresh() {
            revision++;
        }

        @Override
        public Scroll horizontalScroll() {
            return horizontal;
        }

        @Override
        public Scroll verticalScroll() {
            return vertical;
        }
    }
}
