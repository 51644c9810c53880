package unnamed;

public class ItemIndexMap {
}
