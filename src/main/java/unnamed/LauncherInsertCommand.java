package unnamed;

public class LauncherInsertCommand {
}
