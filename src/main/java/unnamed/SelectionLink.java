package unnamed;

public class SelectionLink {
}
