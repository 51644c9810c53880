package unnamed;

public class StripNode {
}
