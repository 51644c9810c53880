package unnamed;

public class PortDefinition {
}
