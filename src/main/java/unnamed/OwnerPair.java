package unnamed;

public interface OwnerPair {
}
