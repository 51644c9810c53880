package unnamed;

public interface CatalogNode {
}
