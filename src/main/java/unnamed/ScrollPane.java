package unnamed;

public class ScrollPane {
}
