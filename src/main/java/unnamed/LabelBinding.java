package unnamed;

public class LabelBinding {
}
