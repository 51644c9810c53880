package unnamed;

/**
 * The selected cell of a grid changed.
 */
public class SelectionChange implements GridEvent {
  private final int row;
  private final int column;

  public SelectionChange(int row, int column) {
    this.row = row;
    this.column = column;
  }

  public int getRow() {
    return row;
  }

  public int getColumn() {
    return column;
  }
}
