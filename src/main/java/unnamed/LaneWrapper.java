package unnamed;

public class LaneWrapper {
}
