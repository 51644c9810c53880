package unnamed;

public class WidgetOp {
}
