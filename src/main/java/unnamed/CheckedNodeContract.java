package unnamed;

public interface CheckedNodeContract {
}
