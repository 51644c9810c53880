package unnamed;

public class AnchoredBox {
}
