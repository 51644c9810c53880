package unnamed;

public class CheckedNodeBase {
}
