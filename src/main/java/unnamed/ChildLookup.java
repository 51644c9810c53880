package unnamed;

public interface ChildLookup {
}
