package unnamed;

public class CoreNodeBase {
}
