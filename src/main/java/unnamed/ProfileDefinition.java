package unnamed;

public class ProfileDefinition {
}
