package unnamed;

public class ElementVisitor {
}
