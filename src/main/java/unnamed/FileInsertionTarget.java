package unnamed;

public interface FileInsertionTarget {
}
