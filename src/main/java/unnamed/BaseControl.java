package unnamed;

public class BaseControl {
}
