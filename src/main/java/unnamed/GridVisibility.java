package unnamed;

public class GridVisibility {
}
