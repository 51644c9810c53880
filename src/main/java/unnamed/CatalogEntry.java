package unnamed;

public class CatalogEntry {
}
