package unnamed;

public interface FilterSet {
}
