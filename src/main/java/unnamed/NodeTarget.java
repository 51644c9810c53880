package unnamed;

public interface NodeTarget {
}
