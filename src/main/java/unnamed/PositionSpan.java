package unnamed;

public interface PositionSpan {
}
