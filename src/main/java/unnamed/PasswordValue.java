package unnamed;

public class PasswordValue {
}
