package unnamed;

public interface BinaryValueHolder {
}
