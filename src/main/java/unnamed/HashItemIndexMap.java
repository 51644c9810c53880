package unnamed;

public class HashItemIndexMap {
}
