package unnamed;

public interface NavigationTarget {
}
