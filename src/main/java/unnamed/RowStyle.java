package unnamed;

public class RowStyle {
}
