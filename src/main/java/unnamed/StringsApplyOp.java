package unnamed;

public class StringsApplyOp {
}
