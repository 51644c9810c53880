package unnamed;

public class BoundModel {
}
