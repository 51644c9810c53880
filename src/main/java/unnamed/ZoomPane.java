package unnamed;

public class ZoomPane {
}
