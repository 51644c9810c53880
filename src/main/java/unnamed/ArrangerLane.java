package unnamed;

public class ArrangerLane {
}
