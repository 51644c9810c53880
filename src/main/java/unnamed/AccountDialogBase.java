/*
 * Holds the state of an account form and tells listeners when it changes. Typed values live in
 * FormValue objects that carry their own listeners, while title, address, user name, password
 * confirmation and the newsletter choice also sit in plain fields whose changes go out through a
 * map of ChangeSupport objects keyed by name. Each public setX compares with the current value and
 * calls updateX only on a change, and updateX stores the value and notifies. Closing or cancelling
 * calls the single listener set by its setter first, then the "success" or "cancel" listeners in
 * the map.
 */
package unnamed;

/**
 * Base of the account forms: a component holding the values the user types (the form's fields
 * edit them), the colours of the form, and the confirm and cancel listeners that close or
 * continue it.
 */
public abstract class AccountDialogBase extends PaddedBox {

    /** A text the user types into the form: settable and observable. */
    public static final class FormValue extends SvgIcon implements MeterSource {
        public FormValue() {
            super("");
        }

        /**
         * Reads the stored value through String.valueOf, so the getters and the equality checks in
         * the setters work on the text form of the value.
         */
        public String getText() {
            return String.valueOf(getValue());
        }
    }

    /** The colours of an account form. */
    public static final class FormColors {
        /**
         * Returns the same constant on every call; the error colour does not depend on the form's
         * state.
         */
        public ChangeEvent2 getErrorColor() {
            return ChangeEvent2.ACCENT;
        }

        /**
         * Read from the standard palette on each call rather than kept in a field.
         */
        public ChangeEvent2 getBackgroundColor() {
            return Palette.standard().getDialogColor();
        }
    }

    protected final FormValue email = new FormValue();
    protected final FormValue emailConfirmation = new FormValue();
    protected final FormValue fullName = new FormValue();
    protected final FormValue username = new FormValue();
    protected final FormValue password = new FormValue();
    protected final FormValue passwordConfirmation = new FormValue();
    protected final FormValue country = new FormValue();
    /** Further details the form does not ask for; sent empty. */
    protected final FormValue extraInfo = new FormValue();
    /**
     * These three, like extraInfo, are left out of initContent and have no getter, setter or
     * listener method here; only subclasses and this package reach them.
     */
    protected final FormValue additionalInfo = new FormValue();
    protected final FormValue supplementaryInfo = new FormValue();
    protected final FormValue auxiliaryInfo = new FormValue();
    /**
     * updateWantsNewsletter keeps this setting in step with the wantsNewsletter field, but
     * initContent resets only this setting.
     */
    protected final BooleanSetting2 newsletterSubscription = new BooleanSetting2(false);

    /** Values the form's type describes beside the fields above, each told to its listeners. */
    String title = "";
    /**
     * userName matches the username FormValue only when set through updateUserName; writing to
     * getUsernameValue() directly changes getAccountName() but leaves getUserName() as it was.
     */
    String userName = "";
    /**
     * Like userName, this matches passwordConfirmation only when written through
     * updateConfirmPassword.
     */
    String confirmPassword = "";
    String street = "";
    String city = "";
    String state = "";
    String zip = "";
    boolean wantsNewsletter;
    /**
     * Flag states at indexes 0 to 5; the public methods number them from one, so isFlag1 reads
     * index 0 and isFlag6 index 5.
     */
    private final boolean[] flags = new boolean[6];
    /**
     * One ChangeSupport per flag, created on first use by flagListeners; a slot stays null until
     * something listens to, removes from or changes that flag.
     */
    private final ChangeSupport[] flagListeners = new ChangeSupport[6];
    /**
     * One ChangeSupport per event name such as "title", "userName", "cancel" or "success", created
     * by listenersOf the first time the name is added to, removed from or fired.
     */
    private final java.util.Map<String, ChangeSupport> listeners = new java.util.HashMap<>();

    private final FormColors colors = new FormColors();
    /**
     * Single listeners: a later set call replaces the earlier one, and null means none. Each runs
     * before the map listeners of the same event.
     */
    private EventListener confirmListener;
    private EventListener cancelListener;
    /**
     * Set by completeInit; initDialog asserts it is still false, so initDialog has to run before
     * completeInit.
     */
    private boolean initialized;

    protected AccountDialogBase() {
    }

    protected void initDialog() {
        // The check runs only when assertions are enabled; without them a late initDialog call
        // passes unnoticed.
        assert Assertions3.check(!initialized);
    }

    /** Starts the form with empty values. */
    protected void initContent() {
        // Resets only these seven values; the four further FormValues, the plain string fields and
        // wantsNewsletter keep what they held, so getUserName() can still return an earlier name
        // after this.
        for (final FormValue value : new FormValue[] {email, emailConfirmation, fullName, username, password,
                passwordConfirmation, country}) {
            value.setValue("");
        }
        // Sets the setting directly instead of going through updateWantsNewsletter, so no
        // "wantsNewsletter" event fires and the wantsNewsletter field is untouched.
        newsletterSubscription.setBoolValue(false);
    }

    protected void completeInit() {
        initialized = true;
    }

    public FormValue getEmailValue() {
        return email;
    }

    public FormValue getEmailConfirmationValue() {
        return emailConfirmation;
    }

    public FormValue getFullNameValue() {
        return fullName;
    }

    public FormValue getUsernameValue() {
        return username;
    }

    public FormValue getPasswordValue() {
        return password;
    }

    public FormValue getPasswordConfirmationValue() {
        return passwordConfirmation;
    }

    public FormValue getCountryValue() {
        return country;
    }

    public BooleanSetting2 getNewsletterValue() {
        return newsletterSubscription;
    }

    /** The name of the account the form creates. */
    public String getAccountName() {
        // Comes from the username FormValue, so it reflects text written into that field even when
        // userName was never updated.
        return username.getText();
    }

    public FormColors getColors() {
        return colors;
    }

    public void setConfirmListener(final EventListener listener) {
        confirmListener = listener;
    }

    public void setCancelListener(final EventListener listener) {
        cancelListener = listener;
    }

    /** Leaves the form after it was done. */
    protected void close() {
        // The "success" map listeners then receive the form itself as the new value and null as
        // the old one.
        if (confirmListener != null) {
            confirmListener.eventOccurred(this);
        }
        fire("success", this, null);
    }

    /** Leaves the form without creating an account. */
    protected void cancel() {
        // As in close, the single listener runs first, then the "cancel" map listeners with the
        // form as new value and null as old.
        if (cancelListener != null) {
            cancelListener.eventOccurred(this);
        }
        fire("cancel", this, null);
    }

    /** Applies the form's cancel event: the form is left without creating an account. */
    public void setCancelButton(final CancelButton event) {
        // The event argument is not read; any call cancels the form.
        cancel();
    }

    /** Applies the form's success event: the form is left as done. */
    public void setSuccessButton(final SuccessButton event) {
        close();
    }

    private ChangeSupport listenersOf(final String key) {
        // computeIfAbsent creates the entry on first use, so removing a listener under a name
        // never used still adds an empty ChangeSupport to the map.
        return listeners.computeIfAbsent(key, k -> new ChangeSupport());
    }

    private void fire(final String key, final Object value, final Object old) {
        // Passes source, new value and old value to fireValueChanged in that order.
        listenersOf(key).fireValueChanged(this, value, old);
    }

    public String getTitle() { return title; }
    public String getEmail() { return email.getText(); }
    public String getEmailConfirmation() { return emailConfirmation.getText(); }
    public String getFullName() { return fullName.getText(); }
    public String getUserName() { return userName; }
    public String getPassword() { return password.getText(); }
    public String getConfirmPassword() { return confirmPassword; }
    public String getStreet() { return street; }
    public String getCity() { return city; }
    public String getState() { return state; }
    public String getZip() { return zip; }
    public String getCountry() { return country.getText(); }
    public boolean isWantsNewsletter() { return wantsNewsletter; }

    /** Setting a value that did not change tells nobody; updating always stores it. */
    public void setTitle(final String val) { if (!java.util.Objects.equals(val, title)) updateTitle(val); }
    /**
     * For values kept in a FormValue the comparison is against getText, so setEmail("a") while the
     * field already reads "a" calls nothing and notifies nobody.
     */
    public void setEmail(final String val) { if (!java.util.Objects.equals(val, getEmail())) updateEmail(val); }
    public void setEmailConfirmation(final String val) { if (!java.util.Objects.equals(val, getEmailConfirmation())) updateEmailConfirmation(val); }
    public void setFullName(final String val) { if (!java.util.Objects.equals(val, getFullName())) updateFullName(val); }
    public void setUserName(final String val) { if (!java.util.Objects.equals(val, userName)) updateUserName(val); }
    public void setPassword(final String val) { if (!java.util.Objects.equals(val, getPassword())) updatePassword(val); }
    public void setConfirmPassword(final String val) { if (!java.util.Objects.equals(val, confirmPassword)) updateConfirmPassword(val); }
    public void setStreet(final String val) { if (!java.util.Objects.equals(val, street)) updateStreet(val); }
    public void setCity(final String val) { if (!java.util.Objects.equals(val, city)) updateCity(val); }
    public void setState(final String val) { if (!java.util.Objects.equals(val, state)) updateState(val); }
    public void setZip(final String val) { if (!java.util.Objects.equals(val, zip)) updateZip(val); }
    public void setCountry(final String val) { if (!java.util.Objects.equals(val, getCountry())) updateCountry(val); }
    public void setWantsNewsletter(final boolean val) { if (val != wantsNewsletter) updateWantsNewsletter(val); }

    /**
     * Stores before firing, so a listener that calls getTitle() sees the new text; the event
     * carries the new and the previous value.
     */
    public void updateTitle(final String val) { final String old = title; title = val; fire("title", val, old); }
    /**
     * Values kept in a FormValue notify only through that FormValue's own listeners, the ones
     * addEmailListener and its siblings attach; nothing goes through the keyed map.
     */
    public void updateEmail(final String val) { email.setValue(val); }
    public void updateEmailConfirmation(final String val) { emailConfirmation.setValue(val); }
    public void updateFullName(final String val) { fullName.setValue(val); }
    /** The typed user name and password confirmation are the form's fields too. */
    public void updateUserName(final String val) { final String old = userName; userName = val; username.setValue(val); fire("userName", val, old); }
    public void updatePassword(final String val) { password.setValue(val); }
    /**
     * Writes both the field and the passwordConfirmation FormValue, so the FormValue's listeners
     * hear of it as well as the "confirmPassword" map listeners.
     */
    public void updateConfirmPassword(final String val) { final String old = confirmPassword; confirmPassword = val; passwordConfirmation.setValue(val); fire("confirmPassword", val, old); }
    public void updateStreet(final String val) { final String old = street; street = val; fire("street", val, old); }
    public void updateCity(final String val) { final String old = city; city = val; fire("city", val, old); }
    public void updateState(final String val) { final String old = state; state = val; fire("state", val, old); }
    public void updateZip(final String val) { final String old = zip; zip = val; fire("zip", val, old); }
    public void updateCountry(final String val) { country.setValue(val); }
    /**
     * Pushes the choice into newsletterSubscription before firing, so the setting and the field
     * agree when listeners run; the event carries Boolean objects.
     */
    public void updateWantsNewsletter(final boolean val) {
        final boolean old = wantsNewsletter;
        wantsNewsletter = val;
        newsletterSubscription.setBoolValue(val);
        fire("wantsNewsletter", Boolean.valueOf(val), Boolean.valueOf(old));
    }

    /** The six flags every dialog of this kind carries, numbered as its type numbers them. */
    private boolean flag(final int i) { return flags[i]; }

    private void setFlag(final int i, final boolean val) {
        // Unchanged values return early, so the old value passed below is always !val; for example
        // index 2 going from false to true fires new true, old false.
        if (flags[i] == val) return;
        flags[i] = val;
        flagListeners(i).fireValueChanged(this, Boolean.valueOf(val), Boolean.valueOf(!val));
    }

    private ChangeSupport flagListeners(final int i) {
        // Created lazily so that flags nobody watches cost no ChangeSupport.
        if (flagListeners[i] == null) flagListeners[i] = new ChangeSupport();
        return flagListeners[i];
    }

    /**
     * The public number is the index plus one: Flag1 reads index 0.
     */
    public boolean isFlag1() { return flag(0); }
    public boolean isFlag2() { return flag(1); }
    public boolean isFlag3() { return flag(2); }
    public boolean isFlag4() { return flag(3); }
    public boolean isFlag5() { return flag(4); }
    public boolean isFlag6() { return flag(5); }
    public void setFlag1(final boolean val) { setFlag(0, val); }
    public void setFlag3(final boolean val) { setFlag(2, val); }
    public void setFlag4(final boolean val) { setFlag(3, val); }
    public void setFlag5(final boolean val) { setFlag(4, val); }
    public void setFlag6(final boolean val) { setFlag(5, val); }
    public void addFlag1Listener(final EventListener l) { flagListeners(0).addListener(l); }
    public void addFlag2Listener(final EventListener l) { flagListeners(1).addListener(l); }
    public void addFlag3Listener(final EventListener l) { flagListeners(2).addListener(l); }
    public void addFlag4Listener(final EventListener l) { flagListeners(3).addListener(l); }
    public void addFlag5Listener(final EventListener l) { flagListeners(4).addListener(l); }
    public void addFlag6Listener(final EventListener l) { flagListeners(5).addListener(l); }
    public void removeFlag1Listener(final EventListener l) { flagListeners(0).removeListener(l); }
    public void removeFlag2Listener(final EventListener l) { flagListeners(1).removeListener(l); }
    public void removeFlag3Listener(final EventListener l) { flagListeners(2).removeListener(l); }
    public void removeFlag4Listener(final EventListener l) { flagListeners(3).removeListener(l); }
    public void removeFlag5Listener(final EventListener l) { flagListeners(4).removeListener(l); }
    public void removeFlag6Listener(final EventListener l) { flagListeners(5).removeListener(l); }

    /**
     * Title, user name, confirm password, address, newsletter, cancel and success listeners go
     * into the keyed map; email, email confirmation, full name, password and country listeners
     * attach to the matching FormValue and so also hear changes made on it directly.
     */
    public void addTitleListener(final EventListener l) { listenersOf("title").addListener(l); }
    public void addEmailListener(final EventListener l) { email.addListener(l); }
    public void addEmailConfirmationListener(final EventListener l) { emailConfirmation.addListener(l); }
    public void addFullNameListener(final EventListener l) { fullName.addListener(l); }
    public void addUserNameListener(final EventListener l) { listenersOf("userName").addListener(l); }
    public void addPasswordListener(final EventListener l) { password.addListener(l); }
    public void addConfirmPasswordListener(final EventListener l) { listenersOf("confirmPassword").addListener(l); }
    public void addStreetListener(final EventListener l) { listenersOf("street").addListener(l); }
    public void addCityListener(final EventListener l) { listenersOf("city").addListener(l); }
    public void addStateListener(final EventListener l) { listenersOf("state").addListener(l); }
    public void addZipListener(final EventListener l) { listenersOf("zip").addListener(l); }
    public void addCountryListener(final EventListener l) { country.addListener(l); }
    public void addWantsNewsletterListener(final EventListener l) { listenersOf("wantsNewsletter").addListener(l); }
    public void addCancelListener(final EventListener l) { listenersOf("cancel").addListener(l); }
    public void addSuccessListener(final EventListener l) { listenersOf("success").addListener(l); }
    /**
     * Each remove method uses the same store as its add method; a listener added to a FormValue is
     * removed from that FormValue, not from the map.
     */
    public void removeTitleListener(final EventListener l) { listenersOf("title").removeListener(l); }
    public void removeEmailListener(final EventListener l) { email.removeListener(l); }
    public void removeEmailConfirmationListener(final EventListener l) { emailConfirmation.removeListener(l); }
    public void removeFullNameListener(final EventListener l) { fullName.removeListener(l); }
    public void removeUserNameListener(final EventListener l) { listenersOf("userName").removeListener(l); }
    public void removePasswordListener(final EventListener l) { password.removeListener(l); }
    public void removeConfirmPasswordListener(final EventListener l) { listenersOf("confirmPassword").removeListener(l); }
    public void removeStreetListener(final EventListener l) { listenersOf("street").removeListener(l); }
    public void removeCityListener(final EventListener l) { listenersOf("city").removeListener(l); }
    public void removeStateListener(final EventListener l) { listenersOf("state").removeListener(l); }
    public void removeZipListener(final EventListener l) { listenersOf("zip").removeListener(l); }
    public void removeCountryListener(final EventListener l) { country.removeListener(l); }
    public void removeWantsNewsletterListener(final EventListener l) { listenersOf("wantsNewsletter").removeListener(l); }
    public void removeCancelListener(final EventListener l) { listenersOf("cancel").removeListener(l); }
    public void removeSuccessListener(final EventListener l) { listenersOf("success").removeListener(l); }
}
