package unnamed;

public class ToggleParameter {
}
