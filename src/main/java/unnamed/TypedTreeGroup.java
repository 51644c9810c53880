package unnamed;

public abstract class TypedTreeGroup {
}
