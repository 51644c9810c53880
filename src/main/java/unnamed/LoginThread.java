package unnamed;

public class LoginThread {
}
