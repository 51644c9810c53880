package unnamed;

public class ChoiceBoxWidget {
    public static final ChoiceBoxWidget BASE = new ChoiceBoxWidget();
}
