package unnamed;

public class InteractionTarget {
}
