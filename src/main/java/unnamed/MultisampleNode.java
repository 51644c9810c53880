package unnamed;

public class MultisampleNode {
}
