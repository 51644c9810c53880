package unnamed;

public class ExpressionPoint {
}
