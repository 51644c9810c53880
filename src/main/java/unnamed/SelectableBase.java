package unnamed;

public class SelectableBase {
}
