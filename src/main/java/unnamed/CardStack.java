package unnamed;

public class CardStack {
}
