package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the vendor's account service: the account server is not part of this program. The
 * form's values are checked here (required fields, matching confirmations) and the invalid ones
 * returned by field key; a complete form is refused, since no server can create the account.
 */
public class AccountService {

    /**
     * The invalid fields by key, each with its message; an empty map would mean the account was
     * created.
     *
     * @throws ServiceException when the form is complete, because the server cannot be reached
     */
    public Map createAccount(Listenable email, Listenable emailConfirmation, Listenable fullName,
            Listenable username, Listenable password, Listenable passwordConfirmation, Listenable country,
            Listenable extraInfo, Listenable additionalInfo, Listenable supplementaryInfo,
            Listenable auxiliaryInfo, Listenable newsletter) throws ServiceException {
        final Map<String, String> invalid = new LinkedHashMap<String, String>();
        require(invalid, "email", email);
        require(invalid, "full_name", fullName);
        require(invalid, "username", username);
        require(invalid, "password", password);
        require(invalid, "country", country);
        if (!text(email).isEmpty() && !text(email).contains("@")) {
            invalid.put("email", "The email address is not valid.");
        }
        if (!text(email).equals(text(emailConfirmation))) {
            invalid.put("email_confirmation", "The email addresses do not match.");
        }
        if (!text(password).equals(text(passwordConfirmation))) {
            invalid.put("password_confirmation", "The passwords do not match.");
        }
        if (!invalid.isEmpty()) {
            return invalid;
        }
        throw new ServiceException("the account service cannot be reached");
    }

    private static void require(Map<String, String> invalid, String key, Listenable value) {
        if (text(value).trim().isEmpty()) {
            invalid.put(key, "This field is required.");
        }
    }

    private static String text(Listenable value) {
        final Object v = value == null ? null : value.getValue();
        return v == null ? "" : v.toString();
    }
}
