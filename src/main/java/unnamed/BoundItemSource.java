package unnamed;

public class BoundItemSource {
}
