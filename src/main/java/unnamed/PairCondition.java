package unnamed;

public class PairCondition {
}
