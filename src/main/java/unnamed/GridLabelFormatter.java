package unnamed;

public class GridLabelFormatter {
}
