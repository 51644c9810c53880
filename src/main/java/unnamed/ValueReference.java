package unnamed;

public interface ValueReference {
}
