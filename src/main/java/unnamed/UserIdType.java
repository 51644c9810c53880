package unnamed;

/**
 * Type of the entries of a shared document's list of authorized users: the users as UserHandle
 * values. Its type id 9452 is a written one, above the range 9401-9449 of the registry's written
 * factories.
 */
public class UserIdType extends Device2 {

    public static final UserIdType INSTANCE = new UserIdType("user_id", 9452);

    protected UserIdType(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return UserHandle.class;
    }
}
