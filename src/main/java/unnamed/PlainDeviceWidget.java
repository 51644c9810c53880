/*
 * Editor object tied to a timeline editor, adding nothing beyond construction.
 */
package unnamed;

import com.drarovan.ramona.core.EditorObject;

public class PlainDeviceWidget extends EditorObject {

    public PlainDeviceWidget(TimelineEditor context) {
        super(context);
    }

}
