package unnamed;

public class InsertionQuery {
}
