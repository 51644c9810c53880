package unnamed;

/**
 * Base of the value tables.
 */
public class TableBase {
  protected TableBase() {
  }
}
