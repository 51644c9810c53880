package unnamed;

public class ComponentBox {
}
