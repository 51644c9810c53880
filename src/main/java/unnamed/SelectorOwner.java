package unnamed;

public interface SelectorOwner {
}
