package unnamed;

public class FlexPanel {
}
