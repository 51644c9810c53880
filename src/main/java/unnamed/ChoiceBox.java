package unnamed;

public class ChoiceBox {
}
