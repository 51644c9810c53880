/*
 * Enabled exactly when the application-wide debugger setting is true; the stored event plays no
 * part in the check.
 */
package unnamed;

class DebuggerEnabledCondition extends BooleanCondition {
    final ChangeEvent fm;

    DebuggerEnabledCondition(ChangeEvent fm) {
        this.fm = fm;
    }

    @Override
    public boolean isEnabled() {
        return AppContext.getInstance().getDebuggerSetting().getBoolValue();
    }
}
