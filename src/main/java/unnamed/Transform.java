package unnamed;

public class Transform {
}
