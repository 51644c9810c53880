package unnamed;

public class SnapGrid {
}
