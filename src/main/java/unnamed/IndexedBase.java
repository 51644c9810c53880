package unnamed;

public class IndexedBase {
}
