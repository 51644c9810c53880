package unnamed;

public interface IntCollection {
}
