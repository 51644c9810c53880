package unnamed;

public class UserInfo {
}
