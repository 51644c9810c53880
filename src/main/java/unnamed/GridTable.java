package unnamed;

public class GridTable {
}
