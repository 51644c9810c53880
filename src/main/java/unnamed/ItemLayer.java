package unnamed;

public class ItemLayer {
}
