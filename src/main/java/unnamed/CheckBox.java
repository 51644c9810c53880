package unnamed;

public class CheckBox {
}
