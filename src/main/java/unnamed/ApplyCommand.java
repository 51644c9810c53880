package unnamed;

public class ApplyCommand {
}
