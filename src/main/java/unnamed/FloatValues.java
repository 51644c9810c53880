package unnamed;

public interface FloatValues {
}
