package unnamed;

public class UserDetails {
}
