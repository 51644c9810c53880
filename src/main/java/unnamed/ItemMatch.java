package unnamed;

public class ItemMatch {
}
