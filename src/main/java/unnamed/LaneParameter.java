package unnamed;

public class LaneParameter {
}
