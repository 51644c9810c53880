package unnamed;

public class RangeVisitor {
}
