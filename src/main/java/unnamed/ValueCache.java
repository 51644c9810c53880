package unnamed;

public class ValueCache {
}
