package unnamed;

public class CompositeView {
}
