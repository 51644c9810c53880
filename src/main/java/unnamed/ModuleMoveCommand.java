package unnamed;

public class ModuleMoveCommand {
}
