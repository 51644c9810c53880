package unnamed;

public class ArrangerStringsOp {
}
