package unnamed;

/**
 * The accessors that AbstractChannelStrip answers besides being a channel strip model: itself,
 * or the object it stands for, at each level of its chain.
 */
public interface ChannelStripAccess extends ChannelStripModel {

  // The accessors AbstractChannelStrip answers: itself, or the object it stands for, at each level of its chain.
  StripDescriptor getStripLayout();

  ObjectDescriptor getLayout();

  com.drarovan.ramona.core.Atom asCollection();

  com.drarovan.ramona.core.EditorComponent asChannel();
}
