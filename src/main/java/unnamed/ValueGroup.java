package unnamed;

public interface ValueGroup {
}
