/*
 * Holds one program's grid row, column, name and colour as values fixed at construction, made
 * through create or a subclass constructor.
 */
package unnamed;

/**
 * A program of a plug-in as a grid of presets shows it.
 */
public class ProgramEntry {
    private final int row;
    private final int column;
    private final String name;
    private final Color3 color;

    /**
     * Stores the values as given with no range or null check, so a negative row or a null name
     * passes through.
     */
    protected ProgramEntry(final int row, final int column, final String name, final Color3 color) {
        this.row = row;
        this.column = column;
        this.name = name;
        this.color = color;
    }

    /**
     * Factory that only forwards to the constructor.
     */
    public static ProgramEntry create(final int row, final int column, final String name, final Color3 color) {
        return new ProgramEntry(row, column, name, color);
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public String getName() {
        return name;
    }

    public Color3 getColor() {
        return color;
    }
}
