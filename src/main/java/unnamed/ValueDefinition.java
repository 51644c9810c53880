package unnamed;

public class ValueDefinition {
}
