package unnamed;

public class ArrangerInsertCommand {
}
