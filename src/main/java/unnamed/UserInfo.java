package unnamed;

/**
 * The account details fetched for a user: up to two sets.
 */
public class UserInfo {

    private UserDetails first;
    private UserDetails second;

    public UserDetails getFirst() {
        return first;
    }

    public void setFirst(final UserDetails first) {
        this.first = first;
    }

    public UserDetails getSecond() {
        return second;
    }

    public void setSecond(final UserDetails second) {
        this.second = second;
    }
}
