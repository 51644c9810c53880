package unnamed;

public class BasePanel2 {
}
