package unnamed;

public interface BinaryParameter {
}
