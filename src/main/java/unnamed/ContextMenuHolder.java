package unnamed;

public class ContextMenuHolder {
}
