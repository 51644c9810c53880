package unnamed;

public class IntValueList {
}
