package unnamed;

public class ImageWidget {
}
