package unnamed;

public class LinkedImage {
}
