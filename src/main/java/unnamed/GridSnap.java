package unnamed;

public interface GridSnap {
}
