package unnamed;

public interface DocumentTarget {
}
