/*
 * Shows a ParameterSource's values as a grid of MatrixCell controls and keeps the cells current.
 * attach builds the matrix, installs it as the paintable, registers listeners and then copies the
 * values in. detach removes the listeners and clears the paintable before the superclass detaches.
 * The grid has a header of 1-based input numbers followed by optional comma-separated output
 * labels, then input cells and output cells. Cells are stored in the same order as the source's
 * values array, so syncCells copies values by index.
 */
package unnamed;

import java.util.ArrayList;

public class ScalePitchModule extends AbstractSingletonBridge {

    /**
     * One instance of each listener per module, so detach removes exactly the objects that attach
     * added.
     */
    private EventListener valueListener = new ScaleValueListener(this);
    private EventListener changeListener = new ScaleChangeListener(this);
    private CellGrid matrix;
    private ArrayList cells;

    public static ScalePitchModule create3() {
        ScalePitchModule module = new ScalePitchModule();
        module.initialize();
        module.finishCreation();
        // Validity is checked only when assertions are enabled.
        assert Assertions3.checkValid(module.isValid());
        return module;
    }

    protected ScalePitchModule() {}

    protected final void initialize() {
        super.initialize();
        initBase();
    }

    final Component buildMatrix() {
        this.matrix = CellGrid.create();
        ParameterSource grid = getGrid();
        int inputs = grid.getInputCount();
        int outputs = grid.getOutputCount();
        // Capacity only; the list ends up holding inputs*(inputs+outputs) cells.
        this.cells = new ArrayList(inputs * (inputs + outputs + 1));
        for (int i = 0; i < inputs; i++) {
            // Header numbers are 1-based: input 0 shows "1".
            this.matrix.add(TextLabel.create(Integer.toString(i + 1)), i, 0);
        }
        String labels = grid.getOutputLabels();
        // An empty label string adds no output headers; otherwise the labels are placed after the
        // input positions.
        if (!labels.isEmpty()) {
            String[] split = labels.split(",");
            int j = inputs;
            for (String label : split) {
                this.matrix.add(TextLabel.create(label), j++, 0);
            }
        }
        for (int i = 0; i < inputs; i++) {
            for (int j = 0; j < inputs; j++) {
                // Cell i*inputs+j reads data[i*inputs+j], which keeps list order and array order
                // aligned.
                MatrixCell cell = MatrixCell.create(j, i, cellValue(i, j));
                this.matrix.add(cell, i, j + 1);
                this.cells.add(cell);
            }
        }
        for (int i = 0; i < outputs; i++) {
            for (int j = 0; j < inputs; j++) {
                // Output rows are passed as negative rows: output 0 is -1, output 1 is -2.
                int index = -1 - i;
                MatrixCell cell = MatrixCell.create(j, index, cellValue(index, j));
                this.matrix.add(cell, i + inputs, j + 1);
                this.cells.add(cell);
            }
        }
        this.matrix.getRowLayout().setSpacing(3);
        this.matrix.getColumnLayout().setSpacing(3);
        PaddedBox box = PaddedBox.wrap(this.matrix, 1);
        box.setExpand(true);
        return box;
    }

    // Negative rows address the output rows that follow the input rows.
    private float cellValue(int row, int col) {
        float[] data = getGrid().getValues();
        int inputs = getGrid().getInputCount();
        int i = row;
        if (row < 0) {
            // Negative rows map past the input rows. With 4 inputs, -1 becomes row 4 and -2 row 5,
            // so output 0 column 2 reads data[18].
            i = (inputs - 1) + (-row);
        }
        return data[(inputs * i) + col];
    }

    ParameterSource getGrid() {
        return (ParameterSource) getHost();
    }

    @Override
    protected void attach(ParameterOwner host) {
        super.attach(host);
        // The matrix is built before the listeners are added, so any event and the syncCells call
        // find the cells already there.
        setPaintable((Paintable) buildMatrix());
        ParameterSource grid = (ParameterSource) host;
        grid.addValuesListener(this.valueListener);
        // The value listener handles both value and layout events; detach must remove it from
        // both.
        grid.addLayoutListener(this.valueListener);
        grid.addChangeListener(this.changeListener);
        syncCells();
    }

    @Override
    protected void detach(ParameterOwner host) {
        ParameterSource grid = (ParameterSource) host;
        grid.removeValuesListener(this.valueListener);
        grid.removeLayoutListener(this.valueListener);
        grid.removeChangeListener(this.changeListener);
        // The paintable is cleared before the superclass detaches.
        setPaintable((Paintable) null);
        super.detach(host);
    }

    final void syncCells() {
        ParameterSource grid = getGrid();
        // Skipped while no host is attached. The loop requires the values array to have no more
        // entries than there are cells.
        if (grid != null) {
            float[] data = grid.getValues();
            for (int i = 0; i < data.length; i++) {
                ((MatrixCell) this.cells.get(i)).setValue(data[i]);
            }
        }
    }

    /** A new module, built as create3 builds it (the name the display factories call). */
    public static ScalePitchModule create() {
        return create3();
    }
}
