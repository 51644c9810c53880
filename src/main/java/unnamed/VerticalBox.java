package unnamed;

public class VerticalBox {
}
