package unnamed;

public class LaneFrame {
}
