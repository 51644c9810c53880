package unnamed;

public class ItemSequence {
}
