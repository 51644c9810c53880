/*
 * Describes standard MIDI files as a file kind. One shared instance answers with the extensions,
 * names and description, and adds its resource key.
 */
package unnamed;

import java.util.List;

/**
 * The kind of standard MIDI files: .mid, .midi.
 */
public class MidiFileKind extends FileKinds
{
   /**
    * getExtensions and getNames return these arrays themselves, not copies.
    */
   private static final String[] EXTENSIONS = { "mid", "midi" };
   private static final String[] NAMES = { "midi" };
   private static final MidiFileKind INSTANCE = new MidiFileKind();

   public static MidiFileKind getInstance()
   {
      return INSTANCE;
   }

   protected MidiFileKind()
   {
   }

   @Override
   public String[] getExtensions()
   {
      return EXTENSIONS;
   }

   @Override
   public String[] getNames()
   {
      return NAMES;
   }

   @Override
   public String getDescription()
   {
      return "MIDI File";
   }

   @Override
   protected void addResourceKeys(List list)
   {
      list.add("midi");
   }
}
