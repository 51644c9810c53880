package unnamed;

public class TreeModelBase {
}
