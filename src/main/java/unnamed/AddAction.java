package unnamed;

public class AddAction {
}
