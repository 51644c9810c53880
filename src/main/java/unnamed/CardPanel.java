package unnamed;

public class CardPanel {
}
