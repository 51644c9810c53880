package unnamed;

public class ColumnBox {
}
