package unnamed;

public class ProductType {
}
