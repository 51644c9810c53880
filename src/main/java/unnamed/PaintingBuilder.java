/*
 * Only stores a main window and, when built through addWidgets, a column box; create leaves the
 * column box null. Both factories just call the matching constructor, and the class itself never
 * reads the fields.
 */
package unnamed;

/**
 * Painting builder, as its callers use it.
 */
public class PaintingBuilder {
    private MainWindow mainWindow;
    private ColumnBox columnBox;

    public PaintingBuilder(MainWindow mainWindow) {
        this.mainWindow = mainWindow;
    }

    public PaintingBuilder(MainWindow mainWindow, ColumnBox columnBox) {
        this.mainWindow = mainWindow;
        this.columnBox = columnBox;
    }

    public static PaintingBuilder addWidgets(MainWindow mainWindow, ColumnBox columnBox) {
        return new PaintingBuilder(mainWindow, columnBox);
    }

    public static PaintingBuilder create(MainWindow mainWindow) {
        return new PaintingBuilder(mainWindow);
    }
}
