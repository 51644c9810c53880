package unnamed;

public interface LongValues {
}
