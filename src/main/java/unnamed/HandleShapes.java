package unnamed;

public class HandleShapes {
}
