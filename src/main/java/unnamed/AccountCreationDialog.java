/*
 * Builds and drives an account-registration form. init() lays out a column of inputs with
 * localized placeholders, and a side column with the newsletter checkbox, a validation area and
 * Cancel/Register buttons. It also adds a hidden success panel to the same layout. Each input's
 * listener calls clearErrors(), which resets validationResult and every error label stored in
 * fieldsByName. submit() asks the application's account service to create the account: an empty
 * result map reveals the success panel, a non-empty one goes to validationResult, and a
 * ServiceException opens the application's error dialog.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.drarovan.flt.app.StudioApplication;

public class AccountCreationDialog extends AccountDialogBase {
    private static final SizeValue labelFont = new FixedSize(129L);
    /**
     * Holds an error label for each field key, filled by createHelpButton and reset by
     * clearErrors; a repeated key replaces the earlier label.
     */
    private Map fieldsByName = new HashMap();
    /**
     * Receives the map of invalid fields; its content factory, set in init(), renders that map
     * through buildErrorMessage.
     */
    private ValueContentView validationResult;
    private PanelLayout2 layout;
    private ActivationView model;
    private Component successPanel;
    public static final FixedSize SPACING;
    static {
        SPACING = Sizes.STANDARD;
    }

    /**
     * Construction, init and completeInit must run in this order; the validity check runs only
     * when assertions are enabled.
     */
    public static AccountCreationDialog create(final ActivationView model) {
        final AccountCreationDialog accountCreationDialog = new AccountCreationDialog();
        accountCreationDialog.init(model);
        accountCreationDialog.completeInit();
        assert Assertions2.check(accountCreationDialog.isValid());
        return accountCreationDialog;
    }

    protected AccountCreationDialog() {

    }

    /**
     * Requires a non-null model. validationResult is created before any input so that the inputs'
     * listeners, which call clearErrors, find it set.
     */
    protected final void init(final ActivationView model) {
        assert Assertions3.check(model != null);
        this.model = model;
        super.initDialog();
        this.initContent();
        this.validationResult = ValueContentView.create();
        this.validationResult.setContentFactory(errors -> this.buildErrorMessage((Map) errors));
        StackPanel form = StackPanel.column(10);
        StackPanel newsletterRow = StackPanel.vertical(5, new Component[0]);
        // Every input is built with false here, so none gets the asterisk from
        // wrapWithRequiredFlag.
        boolean req = false;
        Component email = this.createTextField(form, "email", getEmailValue(), req);
        Component emailConfirmation = this.createTextField(form, "email_confirmation", getEmailConfirmationValue(), req);
        Component fullName = this.createTextField(form, "full_name", getFullNameValue(), req);
        Component username = this.createTextField(form, "username", getUsernameValue(), req);
        Component password = this.createPasswordField(form, "password", getPasswordValue(), req);
        Component passwordConfirmation = this.createPasswordField(form, "password_confirmation", getPasswordConfirmationValue(), req);
        String[] countries = Countries.codes();
        Component country = this.createComboField(form, "country", getCountryValue(), countries, req);
        Component newsletter = this.createCheckbox(newsletterRow, "newsletter.title", "newsletter.privacy", this.getNewsletterValue());
        TextButton cancelButton = this.createButton("Cancel", this::cancel);
        TextButton registerButton = this.createButton("Register", this::submit);
        StackPanel buttonRow = StackPanel.horizontal(10, new Component[]{cancelButton, registerButton});
        buttonRow.setAlignmentX(1.0f);
        newsletterRow.addStretch();
        newsletterRow.add(validationResult);
        newsletterRow.add(buttonRow);
        StackPanel content = StackPanel.horizontal(23, new Component[]{form, newsletterRow});
        // Shares the layout with the form but starts hidden; submit() reveals it only after a
        // successful creation.
        successPanel = createSuccessPanel();
        successPanel.setVisible(false);
        layout = PanelLayout2.create(new Component[]{content, successPanel});
        this.setContent((Paintable) PaddedBox.forNodeUniform(layout, 10));
        // focus traversal order
        this.setNextFocus(email);
        // The chain forms a cycle that runs to Cancel and back to email. It links the bare inputs
        // the create methods return, not their wrappers.
        email.setNextFocus(emailConfirmation);
        emailConfirmation.setNextFocus(fullName);
        fullName.setNextFocus(username);
        username.setNextFocus(password);
        password.setNextFocus(passwordConfirmation);
        passwordConfirmation.setNextFocus(country);
        country.setNextFocus(newsletter);
        newsletter.setNextFocus(registerButton);
        registerButton.setNextFocus(cancelButton);
        cancelButton.setNextFocus(email);
    }

    /**
     * Upper-cases the key for the caption, so "Register" shows as "REGISTER"; all buttons share
     * the accent style and the labelFont width.
     */
    private TextButton createButton(String key, Runnable listener) {
        final TextButton button = TextButton.create(key.toUpperCase(), listener);
        button.setStyle(ActivationView.accentStyle);
        button.setWidth(labelFont);
        button.setStyleName("Default");
        button.setAlignmentX(0.5f);
        return button;
    }

    /**
     * Adds the input, wrapped with its error label, to cn but returns the bare input so the focus
     * chain lands on the editable field; the placeholder is the localized key.
     */
    private Component createTextField(StackPanel cn, String key, LabelValue value, boolean required) {
        final InputField textField = InputField.create(value);
        textField.addChangeListener(v -> this.clearErrors());
        final String str = this.localize(key);
        textField.setPlaceholder(str);
        textField.setWidth(new FixedSize(200L));
        textField.setHeight(SPACING);
        textField.setAlignmentX(1.0f);
        Component component = wrapWithLabel(textField, key);
        component = wrapWithRequiredFlag(component, required);
        cn.add(component);
        return textField;
    }

    /**
     * Works like createTextField, but wraps the value in a PasswordValue shown by a ReportPanel.
     */
    private Component createPasswordField(StackPanel cn, String key, LabelValue value, boolean required) {
        final ReportPanel passwordField = ReportPanel.create(new PasswordValue(value));
        passwordField.addChangeListener(v -> this.clearErrors());
        final String str = this.localize(key);
        passwordField.setPlaceholder(str);
        passwordField.setWidth(new FixedSize(200L));
        passwordField.setHeight(SPACING);
        passwordField.setAlignmentX(1.0f);
        Component component = wrapWithLabel(passwordField, key);
        component = wrapWithRequiredFlag(component, required);
        cn.add(component);
        return passwordField;
    }

    private Component createComboField(StackPanel cn, String key, MeterSource source, Object[] items, boolean required) {
        final DropDown comboBox = DropDown.create(source, items);
        comboBox.addSelectionListener(v -> this.clearErrors());
        comboBox.setWidth(new FixedSize(200L));
        comboBox.setHeight(SPACING);
        comboBox.setAlignmentX(1.0f);
        // An empty item renders as the caption "Country"; any other item renders as itself.
        comboBox.setLabelProvider((LabelProvider) (c -> new SimpleTextValue(((String) c).isEmpty() ? "Country" : ((String) c))));
        // Preselects the default locale's country when it is found. Arrays.binarySearch needs
        // items sorted ascending and returns a non-negative index only on a hit; otherwise the
        // selection is left to source.
        final String defaultCountry = Locale.getDefault().getCountry();
        if (Arrays.binarySearch(items, defaultCountry) >= 0)
            comboBox.selectValue(defaultCountry);
        Component component = wrapWithLabel(comboBox, key);
        component = wrapWithRequiredFlag(component, required);
        cn.add(component);
        return comboBox;
    }

    /**
     * Places the checkbox beside a bold localized title and a hint, registers an error label under
     * lKey, and returns the checkbox itself for focus chaining.
     */
    private Component createCheckbox(StackPanel parent, String lKey, String sKey, Listenable listenable) {
        final ButtonWidget checkbox = ButtonWidget.create("", (Listenable) listenable);
        checkbox.addToggleListener(selected -> this.clearErrors());
        final TextLabel buttonLabel = TextLabel.create(localize(lKey));
        buttonLabel.setFont((FontStyle) this.getTheme().getFonts().getBold());
        MultilineLabel hintLabel = MultilineLabel.create(localize(sKey));
        hintLabel.setAlignmentX(0.0f);
        hintLabel.setTextAlignment(0f);
        hintLabel.setAlignmentY(0.5f);
        final StackPanel labels = StackPanel.vertical(0, buttonLabel, hintLabel);
        parent.add(wrapWithLabel(StackPanel.horizontal(10, new Component[]{checkbox, labels}), lKey));
        return checkbox;
    }

    /**
     * Stacks the component with the error label registered under key, and forwards focus from the
     * wrapper to the component.
     */
    private Component wrapWithLabel(final Component panel, final String key) {
        final StackPanel wrapper = StackPanel.vertical(3, new Component[] { panel, createHelpButton(key) });
        wrapper.setNextFocus(panel);
        return wrapper;
    }

    /**
     * When required is true, returns a new row with a bold asterisk before the panel and focus
     * forwarded to the panel; otherwise returns the panel itself.
     */
    private Component wrapWithRequiredFlag(final Component panel, final boolean required) {
        panel.setAlignmentX(1.0f);
        if (required) {
            final StackPanel cn = StackPanel.horizontal(3, new Component[]{createRequiredMarker(), panel});
            cn.setAlignmentX(1.0f);
            cn.setNextFocus(panel);
            return cn;
        }
        panel.setNextFocus(panel);
        return panel;
    }

    private Component createRequiredMarker() {
        final TextLabel requiredLabel = TextLabel.create("*");
        requiredLabel.setFont((FontStyle) this.getTheme().getFonts().getBold());
        return requiredLabel;
    }

    /**
     * Creates an empty, hidden label in the error color and registers it under fieldKey so that
     * clearErrors can reset it.
     */
    private Component createHelpButton(final String fieldKey) {
        final TextLabel label = TextLabel.createEmpty();
        label.setTextColor((Color2) this.getColors().getErrorColor());
        label.setVisible(false);
        fieldsByName.put(fieldKey, label);
        return label;
    }

    /**
     * Appends each message plus a newline in map iteration order; for example, messages "Bad
     * email" and "Too short" give "Bad email\nToo short\n". An empty map leaves the string empty,
     * and null is returned instead of a label.
     */
    private Component buildErrorMessage(final Map errors) {
        String msg = "";
        for (final Map.Entry error : (Set<Map.Entry>) errors.entrySet()) {
            msg = msg + (String) error.getValue() + "\n";
        }
        if (!msg.isEmpty()) {
            final MultilineLabel errorLabel = MultilineLabel.create(msg);
            errorLabel.setTextStyle(this.getColors().getErrorColor());
            return errorLabel;
        }
        return null;
    }

    /**
     * Formats the success message with the account name and adds a Continue button that closes the
     * dialog.
     */
    private Component createSuccessPanel() {
        final MultilineLabel resultLabel = MultilineLabel.create(AppContext.format("activation.create_account.success", new Object[] { this.getAccountName() }));
        resultLabel.setTextStyle((TextStyle) this.getTheme().getTextStyles().get("Title"));
        resultLabel.setAlignmentX(0.5f);
        final TextButton continueButton = this.createButton("Continue", this::close);
        continueButton.setAlignmentX(0.5f);
        final StackPanel layout = StackPanel.column(50);
        layout.add(resultLabel);
        layout.add(continueButton);
        layout.setAlignmentX(0.5f);
        layout.setAlignmentY(0.5f);
        final EditorStyle editorStyle = EditorStyle.create(layout, true, true);
        editorStyle.setBackground((Color2) this.getColors().getBackgroundColor());
        layout.setAlignmentX(0.5f);
        return editorStyle;
    }

    /**
     * For example, "email" becomes "activation.create_account.email".
     */
    private String localize(final String key) {
        return AppContext.translate("activation.create_account." + key);
    }

    private void resetField(final TextLabel label) {
        label.setVisible(false);
        label.setText("");
    }

    /**
     * Empties validationResult and hides and clears every registered error label; runs on every
     * input change and at the start of submit().
     */
    private void clearErrors() {
        this.validationResult.setValue((Object)null);
        for (final TextLabel field : (Collection<TextLabel>)this.fieldsByName.values()) {
            this.resetField(field);
        }
    }

    private void submit() {
        this.successPanel.setVisible(false);
        this.clearErrors();
        final AccountService am = StudioApplication.getInstance().getAccountService();
        try {
            final Map invalidFields = am.createAccount(this.email, this.emailConfirmation, this.fullName, this.username, this.password, this.passwordConfirmation, this.country, this.extraInfo, this.additionalInfo, this.supplementaryInfo, this.auxiliaryInfo, this.newsletterSubscription);
            // An empty map means creation succeeded; otherwise the map goes to validationResult
            // for display.
            if (invalidFields.isEmpty()) {
                this.validationResult.setValue((Object)null);
                this.successPanel.setVisible(true);
            }
            else {
                this.validationResult.setValue((Object)invalidFields);
            }
        }
        catch (ServiceException e) {
            // Service failures open the application error dialog, passing the exception message as
            // a format argument, instead of showing per-field errors.
            StudioApplication.getInstance().showError(this, "activation.create_account.error.could_not_create_account", new Object[] { e.getMessage(), "Acme Workstation" });
        }
    }
}
