package unnamed;

public class FlowLayout {
}
