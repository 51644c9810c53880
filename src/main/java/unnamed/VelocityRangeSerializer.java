/*
 * Migration for multisample zone presets that raises the stored low and high velocities to at
 * least 1. Each value is read as a Byte, clamped with Math.max and written back. If getProperty
 * finds a property missing or of the wrong type, it raises the exceptions this method declares.
 */
package unnamed;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.file.IncorrectPropertyElementTypeException;
import com.drarovan.base.serial.file.MissingPropertyElementException;
import com.drarovan.base.serial.file.PropertyMigration;

public class VelocityRangeSerializer extends PropertyMigration
{
	@Override
	protected void migrate(DocumentRewriter root, DocumentRewriter element)
	throws IncorrectPropertyElementTypeException, MissingPropertyElementException {
		ByteValueSerializer lowVelocity;
		ByteValueSerializer highVelocity;
		lowVelocity = (ByteValueSerializer)getProperty(element, new KeyToken("low_velocity", 1905), ByteValueSerializer.class);
		// A stored 0 or -5 becomes 1, while 64 stays 64.
		lowVelocity.setValue(Byte.valueOf((byte)Math.max(1, ((Byte)lowVelocity.getValue()).intValue())));
		highVelocity = (ByteValueSerializer)getProperty(element, new KeyToken("high_velocity", 1906), ByteValueSerializer.class);
		highVelocity.setValue(Byte.valueOf((byte)Math.max(1, ((Byte)highVelocity.getValue()).intValue())));
	}

	public VelocityRangeSerializer()
	{
		// Registers this migration under a fixed identifier, for only the one preset type named
		// here.
		super(1367227953294L, new NameToken[] { new NameToken(538, "float_core.multisample_zone_preset") });
	}
}
