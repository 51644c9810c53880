package unnamed;

public class NotCondition {
}
