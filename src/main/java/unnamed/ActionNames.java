package unnamed;

public class ActionNames {
}
