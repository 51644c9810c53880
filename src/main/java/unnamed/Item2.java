package unnamed;

public class Item2 {
}
