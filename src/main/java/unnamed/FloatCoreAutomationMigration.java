/*
 * A property migration that matches the automation-lane name token given to its superclass and
 * adds the permanent automation-lane token to the target. Nothing is read from the source.
 */
package unnamed;

import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.file.PropertyMigration;

public class FloatCoreAutomationMigration extends PropertyMigration{

    public FloatCoreAutomationMigration(){
        super(46L, new NameToken[] { new NameToken(271, "float_core.automation_lane") });
    }

    @Override
    protected void migrate(DocumentRewriter source, DocumentRewriter target){
        target.add(new NameToken(573, "float_core.permanent_automation_lane"));
    }
}
