package unnamed;

public class RowEditor {
}
