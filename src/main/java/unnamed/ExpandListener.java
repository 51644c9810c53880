package unnamed;

public class ExpandListener {
}
