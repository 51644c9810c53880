package unnamed;

public class CatalogSection {
}
