package unnamed;

public interface IntValues {
}
