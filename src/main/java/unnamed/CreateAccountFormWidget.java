/*
 * Describes the eleven text fields, one checkbox and two buttons of an account-creation form, and
 * routes reads, writes and listener changes for them to an AccountCreationDialog. The single
 * INSTANCE owns static descriptors that the getters build on first use. Each descriptor carries
 * the same number that the typed switch methods dispatch on. Base-class calls arrive through the
 * overloads for PaddedBox, EditorStyle, Component and Context2, which cast the context and forward
 * it to the typed methods. Most of those methods pass unmatched ids on to the base class;
 * createButton returns null instead.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

public class CreateAccountFormWidget extends PeerLayout {

    /**
     * Only the private constructor creates instances, so this is the one object, and every getter
     * passes it as the owner of the descriptor it builds.
     */
    public static final CreateAccountFormWidget INSTANCE = new CreateAccountFormWidget();

    /**
     * Each descriptor field starts null and is filled by its getter on first call; later calls
     * return the same object, so all callers share one descriptor per field. Because INSTANCE is
     * declared above these fields, their null initializers run after its constructor has finished,
     * and a descriptor cached during construction would be cleared here and rebuilt later by its
     * getter.
     */
    private static StringParameter emailField = null;
    private static StringParameter emailConfirmationField = null;
    private static StringParameter fullNameField = null;
    private static StringParameter userNameField = null;
    private static StringParameter passwordField = null;
    private static StringParameter confirmPasswordField = null;
    private static StringParameter streetField = null;
    private static StringParameter cityField = null;
    private static StringParameter stateField = null;
    private static StringParameter zipField = null;
    private static StringParameter countryField = null;
    /**
     * This is the only boolean field; its id 9986 is what the boolean switch methods below route
     * to the dialog's newsletter value.
     */
    private static BoolSetting wantsNewsletterField = null;
    /**
     * The two event descriptors use ids 9973 and 9974, which createButton, applyButton and the
     * button listener methods map to cancel and success.
     */
    private static EventProperty cancelButton = null;
    private static EventProperty successButton = null;

    /**
     * The name and number pass to the base class unchanged.
     */
    private CreateAccountFormWidget() {
        super("create_account_form_widget", 3369);
    }

    @Override
    public void initialize() {
        // Every form built from this widget takes the base class's default layout.
        setLayout(PeerLayout.DEFAULT_LAYOUT);
    }

    @Override
    protected void collectItems(List items) {
        // The base class's items come first, then the fourteen descriptors in this fixed order.
        // Calling each getter here also builds any descriptor that is still null.
        super.collectItems(items);
        addItem(this.getEmail(), items);
        addItem(this.getEmailConfirmation(), items);
        addItem(this.getFullName(), items);
        addItem(this.getUserName(), items);
        addItem(this.getPassword(), items);
        addItem(this.getConfirmPassword(), items);
        addItem(this.getStreet(), items);
        addItem(this.getCity(), items);
        addItem(this.getState(), items);
        addItem(this.getZip(), items);
        addItem(this.getCountry(), items);
        addItem(this.getWantsNewsletter(), items);
        addItem(this.getCancel(), items);
        addItem(this.getSuccess(), items);
    }

    @Override
    public void reset() {
        // Adds nothing to the base reset; the private static descriptors are out of the base
        // class's reach and survive it.
        super.reset();
    }

    @Override
    public Class getDialogClass() {
        // Matches the type createState instantiates, so the casts in the bridge methods hold for
        // contexts this widget creates.
        return AccountCreationDialog.class;
    }

    protected AccountCreationDialog createState() {
        // Called by createNode, createRow and createGroup; each call returns a new dialog rather
        // than a cached one.
        return new AccountCreationDialog();
    }

    @Override
    public String getPath() {
        return "core/activation";
    }

    /**
     * Builds the email descriptor with id 9975, the id the string switch methods map to the
     * dialog's email. The other string getters follow the same pattern with their own name and id.
     */
    public StringParameter getEmail() {
        if (emailField == null) {
            // All eleven string descriptors share the empty-string default and the trailing
            // arguments; only the name and id differ.
            emailField = new StringParameter("email", 9975, INSTANCE, "", null, 0, Integer.MAX_VALUE, 394);
        }

        // Runs only when the JVM has assertions enabled; with them off, the argument expression is
        // never evaluated.
        assert Assertions2.isCodeGenEnabled(emailField != null);

        return emailField;
    }

    public StringParameter getEmailConfirmation() {
        if (emailConfirmationField == null) {
            // Id 9976 must match the emailConfirmation cases in every string switch below;
            // changing it in one place alone would send calls to the wrong field or to the base
            // class.
            emailConfirmationField = new StringParameter("email_confirmation", 9976, INSTANCE, "", null, 0, Integer.MAX_VALUE, 394);
        }

        assert Assertions2.isCodeGenEnabled(emailConfirmationField != null);

        return emailConfirmationField;
    }

    public StringParameter getFullName() {
        if (fullNameField == null) {
            // Id 9977 ties this descriptor to the fullName cases below.
            fullNameField = new StringParameter("full_name", 9977, INSTANCE, "", null, 0, Integer.MAX_VALUE, 394);
        }

        assert Assertions2.isCodeGenEnabled(fullNameField != null);

        return fullNameField;
    }

    public StringParameter getUserName() {
        if (userNameField == null) {
            // Id 9978; in applyString this value is assigned straight to a dialog field rather
            // than through a setValue call.
            userNameField = new StringParameter("user_name", 9978, INSTANCE, "", null, 0, Integer.MAX_VALUE, 394);
        }

        assert Assertions2.isCodeGenEnabled(userNameField != null);

        return userNameField;
    }

    public StringParameter getPassword() {
        if (passwordField == null) {
            // Id 9979 routes to the dialog's password setters, updaters and listeners.
            passwordField = new StringParameter("password", 9979, INSTANCE, "", null, 0, Integer.MAX_VALUE, 394);
        }

        assert Assertions2.isCodeGenEnabled(passwordField != null);

        return passwordField;
    }

    public StringParameter getConfirmPassword() {
        if (confirmPasswordField == null) {
            // Id 9980; like userName, applyString stores it as a plain field.
            confirmPasswordField = new StringParameter("confirm_password", 9980, INSTANCE, "", null, 0, Integer.MAX_VALUE, 394);
        }

        assert Assertions2.isCodeGenEnabled(confirmPasswordField != null);

        return confirmPasswordField;
    }

    public StringParameter getStreet() {
        if (streetField == null) {
            // Ids 9981 to 9984 (street, city, state, zip) are consecutive, and applyString assigns
            // each one directly.
            streetField = new StringParameter("street", 9981, INSTANCE, "", null, 0, Integer.MAX_VALUE, 394);
        }

        assert Assertions2.isCodeGenEnabled(streetField != null);

        return streetField;
    }

    public StringParameter getCity() {
        if (cityField == null) {
            cityField = new StringParameter("city", 9982, INSTANCE, "", null, 0, Integer.MAX_VALUE, 394);
        }

        assert Assertions2.isCodeGenEnabled(cityField != null);

        return cityField;
    }

    public StringParameter getState() {
        if (stateField == null) {
            stateField = new StringParameter("state", 9983, INSTANCE, "", null, 0, Integer.MAX_VALUE, 394);
        }

        assert Assertions2.isCodeGenEnabled(stateField != null);

        return stateField;
    }

    public StringParameter getZip() {
        if (zipField == null) {
            zipField = new StringParameter("zip", 9984, INSTANCE, "", null, 0, Integer.MAX_VALUE, 394);
        }

        assert Assertions2.isCodeGenEnabled(zipField != null);

        return zipField;
    }

    public StringParameter getCountry() {
        if (countryField == null) {
            // Id 9985 is the last string id; applyString writes it through country.setValue.
            countryField = new StringParameter("country", 9985, INSTANCE, "", null, 0, Integer.MAX_VALUE, 394);
        }

        assert Assertions2.isCodeGenEnabled(countryField != null);

        return countryField;
    }

    public BoolSetting getWantsNewsletter() {
        if (wantsNewsletterField == null) {
            // The checkbox defaults to false and carries id 9986.
            wantsNewsletterField = new BoolSetting("wants_newsletter", 9986, INSTANCE, false, 394);
        }

        assert Assertions2.isCodeGenEnabled(wantsNewsletterField != null);

        return wantsNewsletterField;
    }

    public EventProperty getCancel() {
        if (cancelButton == null) {
            // Cancel takes id 9973, one below success; both use the default transfer and an empty
            // parameter array.
            cancelButton = new EventProperty("cancel", 9973, INSTANCE, TransferStarter.defaultTransfer(), new ActionParameter[0], false);
            // The option is set only when the descriptor is first built; later calls return the
            // existing object without setting it again.
            cancelButton.setOption("not_engine", Boolean.TRUE);
        }

        assert Assertions2.isCodeGenEnabled(cancelButton != null);

        return cancelButton;
    }

    public EventProperty getSuccess() {
        if (successButton == null) {
            // Built like cancel except for the name and id 9974.
            successButton = new EventProperty("success", 9974, INSTANCE, TransferStarter.defaultTransfer(), new ActionParameter[0], false);
            successButton.setOption("not_engine", Boolean.TRUE);
        }

        assert Assertions2.isCodeGenEnabled(successButton != null);

        return successButton;
    }

    /**
     * Handles only 9986, and it writes the dialog field directly instead of going through
     * setWantsNewsletter; every other id goes to the base class.
     */
    protected void applyBoolean(AccountCreationDialog context, int id, boolean val) {
        // Both checks apply only while assertions are enabled; id 0 counts as invalid for every
        // typed method here.
        assert Assertions2.isCodeGenEnabled(context != null);
        assert Assertions2.isCodeGenEnabled(id != 0);

        switch (id) {
            case 9986:
                context.wantsNewsletter = val;
                break;
            default:
                super.applyBoolean(context, id, val);
        }

    }

    public boolean readBoolean(AccountCreationDialog context, int id) {
        assert Assertions2.isCodeGenEnabled(context != null);
        assert Assertions2.isCodeGenEnabled(id != 0);

        // Reads the six ids 7600, 7601, 7602, 7624, 7697 and 7698 through the dialog's flag
        // getters, plus the newsletter. For example, id 7601 returns isFlag2().
        switch (id) {
            case 7600:
                return context.isFlag1();
            case 7601:
                return context.isFlag2();
            case 7602:
                return context.isFlag3();
            case 7624:
                return context.isFlag4();
            case 7697:
                return context.isFlag5();
            case 7698:
                return context.isFlag6();
            case 9986:
                return context.isWantsNewsletter();
            default:
                return super.readBoolean(context, id);
        }

    }

    public void setBoolean(AccountCreationDialog context, int id, boolean val) {
        assert Assertions2.isCodeGenEnabled(context != null);
        assert Assertions2.isCodeGenEnabled(id != 0);

        // Unlike readBoolean, this has no case for 7601, so a set for that id goes to the base
        // setBoolean instead of setFlag2.
        switch (id) {
            case 7600:
                context.setFlag1(val);
                break;
            case 7602:
                context.setFlag3(val);
                break;
            case 7624:
                context.setFlag4(val);
                break;
            case 7697:
                context.setFlag5(val);
                break;
            case 7698:
                context.setFlag6(val);
                break;
            case 9986:
                context.setWantsNewsletter(val);
                break;
            default:
                super.setBoolean(context, id, val);
        }

    }

    public void updateBoolean(AccountCreationDialog context, int id, boolean val) {
        assert Assertions2.isCodeGenEnabled(context != null);
        assert Assertions2.isCodeGenEnabled(id != 0);

        // Only the newsletter has an update path here; updates for the flag ids are left to the
        // base class.
        switch (id) {
            case 9986:
                context.updateWantsNewsletter(val);
                break;
            default:
                super.updateBoolean(context, id, val);
        }

    }

    public void addListener(AccountCreationDialog context, int id, EventListener listener) {
        assert Assertions2.isCodeGenEnabled(context != null);
        assert Assertions2.isCodeGenEnabled(id != 0);

        // Covers the same seven ids as readBoolean, so every boolean readable here can also take a
        // listener.
        switch (id) {
            case 7600:
                context.addFlag1Listener(listener);
                break;
            case 7601:
                context.addFlag2Listener(listener);
                break;
            case 7602:
                context.addFlag3Listener(listener);
                break;
            case 7624:
                context.addFlag4Listener(listener);
                break;
            case 7697:
                context.addFlag5Listener(listener);
                break;
            case 7698:
                context.addFlag6Listener(listener);
                break;
            case 9986:
                context.addWantsNewsletterListener(listener);
                break;
            default:
                super.addListener(context, id, listener);
        }

    }

    public void removeListener(AccountCreationDialog context, int id, EventListener listener) {
        assert Assertions2.isCodeGenEnabled(context != null);
        assert Assertions2.isCodeGenEnabled(id != 0);

        // Mirrors addListener case for case, so a listener added for an id is removed through the
        // matching method.
        switch (id) {
            case 7600:
                context.removeFlag1Listener(listener);
                break;
            case 7601:
                context.removeFlag2Listener(listener);
                break;
            case 7602:
                context.removeFlag3Listener(listener);
                break;
            case 7624:
                context.removeFlag4Listener(listener);
                break;
            case 7697:
                context.removeFlag5Listener(listener);
                break;
            case 7698:
                context.removeFlag6Listener(listener);
                break;
            case 9986:
                context.removeWantsNewsletterListener(listener);
                break;
            default:
                super.removeListener(context, id, listener);
        }

    }

    public void addStringListener(AccountCreationDialog context, int id, EventListener listener) {
        assert Assertions2.isCodeGenEnabled(context != null);
        assert Assertions2.isCodeGenEnabled(id != 0);

        // Handles title (7607) alongside the eleven form fields. Title has listener, read and set
        // cases here, but no applyString or updateString case.
        switch (id) {
            case 7607:
                context.addTitleListener(listener);
                break;
            case 9975:
                context.addEmailListener(listener);
                break;
            case 9976:
                context.addEmailConfirmationListener(listener);
                break;
            case 9977:
                context.addFullNameListener(listener);
                break;
            case 9978:
                context.addUserNameListener(listener);
                break;
            case 9979:
                context.addPasswordListener(listener);
                break;
            case 9980:
                context.addConfirmPasswordListener(listener);
                break;
            case 9981:
                context.addStreetListener(listener);
                break;
            case 9982:
                context.addCityListener(listener);
                break;
            case 9983:
                context.addStateListener(listener);
                break;
            case 9984:
                context.addZipListener(listener);
                break;
            case 9985:
                context.addCountryListener(listener);
                break;
            default:
                super.addStringListener(context, id, listener);
        }

    }

    public void removeStringListener(AccountCreationDialog context, int id, EventListener listener) {
        assert Assertions2.isCodeGenEnabled(context != null);
        assert Assertions2.isCodeGenEnabled(id != 0);

        // Covers the same twelve ids as addStringListener.
        switch (id) {
            case 7607:
                context.removeTitleListener(listener);
                break;
            case 9975:
                context.removeEmailListener(listener);
                break;
            case 9976:
                context.removeEmailConfirmationListener(listener);
                break;
            case 9977:
                context.removeFullNameListener(listener);
                break;
            case 9978:
                context.removeUserNameListener(listener);
                break;
            case 9979:
                context.removePasswordListener(listener);
                break;
            case 9980:
                context.removeConfirmPasswordListener(listener);
                break;
            case 9981:
                context.removeStreetListener(listener);
                break;
            case 9982:
                context.removeCityListener(listener);
                break;
            case 9983:
                context.removeStateListener(listener);
                break;
            case 9984:
                context.removeZipListener(listener);
                break;
            case 9985:
                context.removeCountryListener(listener);
                break;
            default:
                super.removeStringListener(context, id, listener);
        }

    }

    protected void applyString(AccountCreationDialog context, int id, String val) {
        assert Assertions2.isCodeGenEnabled(context != null);
        assert Assertions2.isCodeGenEnabled(id != 0);

        // Five fields (email, emailConfirmation, fullName, password, country) go through setValue
        // on a dialog member, and the other six are plain field assignments. Title 7607 has no
        // case and reaches the base class.
        switch (id) {
            case 9975:
                context.email.setValue(val);
                break;
            case 9976:
                context.emailConfirmation.setValue(val);
                break;
            case 9977:
                context.fullName.setValue(val);
                break;
            case 9978:
                context.userName = val;
                break;
            case 9979:
                context.password.setValue(val);
                break;
            case 9980:
                context.confirmPassword = val;
                break;
            case 9981:
                context.street = val;
                break;
            case 9982:
                context.city = val;
                break;
            case 9983:
                context.state = val;
                break;
            case 9984:
                context.zip = val;
                break;
            case 9985:
                context.country.setValue(val);
                break;
            default:
                super.applyString(context, id, val);
        }

    }

    public String readString(AccountCreationDialog context, int id) {
        assert Assertions2.isCodeGenEnabled(context != null);
        assert Assertions2.isCodeGenEnabled(id != 0);

        // Reads come from the dialog's getters. For example, 9975 returns context.getEmail(), the
        // dialog's value, not the descriptor from this class's getEmail.
        switch (id) {
            case 7607:
                return context.getTitle();
            case 9975:
                return context.getEmail();
            case 9976:
                return context.getEmailConfirmation();
            case 9977:
                return context.getFullName();
            case 9978:
                return context.getUserName();
            case 9979:
                return context.getPassword();
            case 9980:
                return context.getConfirmPassword();
            case 9981:
                return context.getStreet();
            case 9982:
                return context.getCity();
            case 9983:
                return context.getState();
            case 9984:
                return context.getZip();
            case 9985:
                return context.getCountry();
            default:
                return super.readString(context, id);
        }
    }

    public void setString(AccountCreationDialog context, int id, String val) {
        assert Assertions2.isCodeGenEnabled(context != null);
        assert Assertions2.isCodeGenEnabled(id != 0);

        // Unlike applyString, every id here, title included, goes through a dialog setter.
        switch (id) {
            case 7607:
                context.setTitle(val);
                break;
            case 9975:
                context.setEmail(val);
                break;
            case 9976:
                context.setEmailConfirmation(val);
                break;
            case 9977:
                context.setFullName(val);
                break;
            case 9978:
                context.setUserName(val);
                break;
            case 9979:
                context.setPassword(val);
                break;
            case 9980:
                context.setConfirmPassword(val);
                break;
            case 9981:
                context.setStreet(val);
                break;
            case 9982:
                context.setCity(val);
                break;
            case 9983:
                context.setState(val);
                break;
            case 9984:
                context.setZip(val);
                break;
            case 9985:
                context.setCountry(val);
                break;
            default:
                super.setString(context, id, val);
        }

    }

    public void updateString(AccountCreationDialog context, int id, String val) {
        assert Assertions2.isCodeGenEnabled(context != null);
        assert Assertions2.isCodeGenEnabled(id != 0);

        // With no title case, an update for 7607 falls through to the base class.
        switch (id) {
            case 9975:
                context.updateEmail(val);
                break;
            case 9976:
                context.updateEmailConfirmation(val);
                break;
            case 9977:
                context.updateFullName(val);
                break;
            case 9978:
                context.updateUserName(val);
                break;
            case 9979:
                context.updatePassword(val);
                break;
            case 9980:
                context.updateConfirmPassword(val);
                break;
            case 9981:
                context.updateStreet(val);
                break;
            case 9982:
                context.updateCity(val);
                break;
            case 9983:
                context.updateState(val);
                break;
            case 9984:
                context.updateZip(val);
                break;
            case 9985:
                context.updateCountry(val);
                break;
            default:
                super.updateString(context, id, val);
        }

    }

    protected Object createButton(AccountCreationDialog context, int id, Object[] parsedValues) {
        assert Assertions2.isCodeGenEnabled(context != null);
        assert Assertions2.isCodeGenEnabled(id != 0);

        // Builds a new button object for each call, bound to the given dialog. parsedValues is not
        // read, and unknown ids return null instead of reaching the base class.
        switch (id) {
            case 9973:
                return new CancelButton(context);
            case 9974:
                return new SuccessButton(context);
            default:
                return null;
        }
    }

    protected void applyButton(AccountCreationDialog context, int id, Object property) {
        assert Assertions2.isCodeGenEnabled(context != null);
        assert Assertions2.isCodeGenEnabled(id != 0);
        assert Assertions2.isCodeGenEnabled(property != null);

        // The object must match its id: a CancelButton for 9973 and a SuccessButton for 9974. Any
        // other object throws ClassCastException.
        switch (id) {
            case 9973:
                context.setCancelButton((CancelButton) property);
                break;
            case 9974:
                context.setSuccessButton((SuccessButton) property);
                break;
            default:
                super.applyButton(context, id, property);
        }

    }

    protected void addButtonListener(AccountCreationDialog context, int id, EventListener listener) {
        assert Assertions2.isCodeGenEnabled(context != null);
        assert Assertions2.isCodeGenEnabled(id != 0);

        switch (id) {
            case 9973:
                context.addCancelListener(listener);
                break;
            case 9974:
                context.addSuccessListener(listener);
                break;
            default:
                // The cast selects the base class's Context2 overload for any id other than the
                // two buttons.
                super.addButtonListener((Context2) context, id, listener);
        }

    }

    protected void removeButtonListener(AccountCreationDialog context, int id, EventListener listener) {
        assert Assertions2.isCodeGenEnabled(context != null);
        assert Assertions2.isCodeGenEnabled(id != 0);

        switch (id) {
            case 9973:
                context.removeCancelListener(listener);
                break;
            case 9974:
                context.removeSuccessListener(listener);
                break;
            default:
                // As in addButtonListener, ids other than the two buttons go to the base class's
                // Context2 overload.
                super.removeButtonListener((Context2) context, id, listener);
        }

    }

    // Bridges from the base class signatures to the typed dialog methods above.

    @Override
    public void removeListener(PaddedBox context, int id, EventListener listener) {
        // The cast binds the call to the more specific AccountCreationDialog overload; without it,
        // this method would call itself. A context of any other runtime type throws
        // ClassCastException.
        this.removeListener((AccountCreationDialog) context, id, listener);
    }

    @Override
    public void addListener(PaddedBox context, int id, EventListener listener) {
        this.addListener((AccountCreationDialog) context, id, listener);
    }

    @Override
    public void updateBoolean(PaddedBox context, int id, boolean val) {
        this.updateBoolean((AccountCreationDialog) context, id, val);
    }

    @Override
    public void setBoolean(PaddedBox context, int id, boolean val) {
        this.setBoolean((AccountCreationDialog) context, id, val);
    }

    @Override
    public boolean readBoolean(PaddedBox context, int id) {
        return this.readBoolean((AccountCreationDialog) context, id);
    }

    @Override
    protected void applyBoolean(PaddedBox context, int id, boolean val) {
        this.applyBoolean((AccountCreationDialog) context, id, val);
    }

    @Override
    protected PaddedBox createNode() {
        // Each node is a fresh dialog from createState, so the bridge casts succeed for nodes this
        // widget built.
        return this.createState();
    }

    @Override
    public void removeListener(EditorStyle context, int id, EventListener listener) {
        this.removeListener((AccountCreationDialog) context, id, listener);
    }

    @Override
    public void addListener(EditorStyle context, int id, EventListener listener) {
        this.addListener((AccountCreationDialog) context, id, listener);
    }

    @Override
    public void updateBoolean(EditorStyle context, int id, boolean val) {
        this.updateBoolean((AccountCreationDialog) context, id, val);
    }

    @Override
    public void setBoolean(EditorStyle context, int id, boolean val) {
        this.setBoolean((AccountCreationDialog) context, id, val);
    }

    @Override
    public boolean readBoolean(EditorStyle context, int id) {
        return this.readBoolean((AccountCreationDialog) context, id);
    }

    @Override
    protected void applyBoolean(EditorStyle context, int id, boolean val) {
        this.applyBoolean((AccountCreationDialog) context, id, val);
    }

    @Override
    protected EditorStyle createRow() {
        // Rows are fresh dialogs as well, so a row passed back to the EditorStyle bridges survives
        // the cast.
        return this.createState();
    }

    @Override
    public void removeStringListener(Component context, int id, EventListener listener) {
        // Component contexts take the same cast-and-forward route as the other bridge groups.
        this.removeStringListener((AccountCreationDialog) context, id, listener);
    }

    @Override
    public void addStringListener(Component context, int id, EventListener listener) {
        this.addStringListener((AccountCreationDialog) context, id, listener);
    }

    @Override
    public void updateString(Component context, int id, String val) {
        this.updateString((AccountCreationDialog) context, id, val);
    }

    @Override
    public void setString(Component context, int id, String val) {
        this.setString((AccountCreationDialog) context, id, val);
    }

    @Override
    public String readString(Component context, int id) {
        return this.readString((AccountCreationDialog) context, id);
    }

    @Override
    protected void applyString(Component context, int id, String val) {
        this.applyString((AccountCreationDialog) context, id, val);
    }

    @Override
    public void removeListener(Component context, int id, EventListener listener) {
        this.removeListener((AccountCreationDialog) context, id, listener);
    }

    @Override
    public void addListener(Component context, int id, EventListener listener) {
        this.addListener((AccountCreationDialog) context, id, listener);
    }

    @Override
    public void updateBoolean(Component context, int id, boolean val) {
        this.updateBoolean((AccountCreationDialog) context, id, val);
    }

    @Override
    public void setBoolean(Component context, int id, boolean val) {
        this.setBoolean((AccountCreationDialog) context, id, val);
    }

    @Override
    public boolean readBoolean(Component context, int id) {
        return this.readBoolean((AccountCreationDialog) context, id);
    }

    @Override
    protected void applyBoolean(Component context, int id, boolean val) {
        this.applyBoolean((AccountCreationDialog) context, id, val);
    }

    @Override
    protected void removeButtonListener(Context2 context, int id, EventListener listener) {
        // Button calls from the base class arrive with a Context2 and reach the typed button
        // methods through this cast.
        this.removeButtonListener((AccountCreationDialog) context, id, listener);
    }

    @Override
    protected void addButtonListener(Context2 context, int id, EventListener listener) {
        this.addButtonListener((AccountCreationDialog) context, id, listener);
    }

    @Override
    protected void applyButton(Context2 context, int id, Object property) {
        this.applyButton((AccountCreationDialog) context, id, property);
    }

    @Override
    protected Object createButton(Context2 context, int id, Object[] parsedValues) {
        // Passes through whatever the typed createButton returns, including null for an unknown
        // id.
        return this.createButton((AccountCreationDialog) context, id, parsedValues);
    }

    @Override
    public void removeStringListener(Context2 context, int id, EventListener listener) {
        this.removeStringListener((AccountCreationDialog) context, id, listener);
    }

    @Override
    public void addStringListener(Context2 context, int id, EventListener listener) {
        this.addStringListener((AccountCreationDialog) context, id, listener);
    }

    @Override
    public void updateString(Context2 context, int id, String val) {
        this.updateString((AccountCreationDialog) context, id, val);
    }

    @Override
    public void setString(Context2 context, int id, String val) {
        this.setString((AccountCreationDialog) context, id, val);
    }

    @Override
    protected void applyString(Context2 context, int id, String val) {
        this.applyString((AccountCreationDialog) context, id, val);
    }

    @Override
    public String readString(Context2 context, int id) {
        // String reads for a Context2 return the typed readString result unchanged.
        return this.readString((AccountCreationDialog) context, id);
    }

    @Override
    public void removeListener(Context2 context, int id, EventListener listener) {
        this.removeListener((AccountCreationDialog) context, id, listener);
    }

    @Override
    public void addListener(Context2 context, int id, EventListener listener) {
        this.addListener((AccountCreationDialog) context, id, listener);
    }

    @Override
    public void updateBoolean(Context2 context, int id, boolean val) {
        this.updateBoolean((AccountCreationDialog) context, id, val);
    }

    @Override
    public void setBoolean(Context2 context, int id, boolean val) {
        this.setBoolean((AccountCreationDialog) context, id, val);
    }

    @Override
    protected void applyBoolean(Context2 context, int id, boolean val) {
        this.applyBoolean((AccountCreationDialog) context, id, val);
    }

    @Override
    public boolean readBoolean(Context2 context, int id) {
        // Boolean reads for a Context2 end in the same typed switch as the other three context
        // types.
        return this.readBoolean((AccountCreationDialog) context, id);
    }

    @Override
    protected Group createGroup() {
        // Groups are new dialogs too, so createNode, createRow and createGroup all hand out the
        // same type.
        return this.createState();
    }
}
