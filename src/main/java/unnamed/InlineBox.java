package unnamed;

public class InlineBox {
}
