package unnamed;

public class Cell {
}
