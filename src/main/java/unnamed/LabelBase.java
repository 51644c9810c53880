package unnamed;

public class LabelBase {
}
