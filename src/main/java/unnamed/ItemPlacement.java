package unnamed;

public class ItemPlacement {
}
