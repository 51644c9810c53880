package unnamed;

public class CopyPlan {
}
