package unnamed;

public class LabelText {
}
