package unnamed;

public interface LaneHolder {
}
