package unnamed;

public class HorizontalBox {
}
