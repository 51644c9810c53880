package unnamed;

public interface ArrangerLaneItem {
}
