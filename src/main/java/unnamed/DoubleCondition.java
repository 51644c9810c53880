package unnamed;

public class DoubleCondition {
}
