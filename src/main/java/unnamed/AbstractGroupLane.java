package unnamed;

public abstract class AbstractGroupLane {
}
