package unnamed;

/**
 * Where a router sends one of its inputs: a handle and the index of its output, or no handle.
 */
public class RouteResult {
    private final BaseHandle target;
    private final int index;

    public RouteResult(BaseHandle target, int index) {
        this.target = target;
        this.index = index;
    }

    public BaseHandle getTarget() {
        return target;
    }

    public int getIndex() {
        return index;
    }
}
