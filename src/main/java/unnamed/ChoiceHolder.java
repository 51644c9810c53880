package unnamed;

public class ChoiceHolder {
}
