package unnamed;

public class ChoiceSelector {
}
