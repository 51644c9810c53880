package unnamed;

public class LabelWidget {
}
