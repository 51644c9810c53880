package unnamed;

public interface CollectionRegistry {
}
