/*
 * Maps between conversion types, device kinds and kind names, and picks SVG icon paths for
 * devices, presets, modulators and VST plug-ins. Most icon lookups switch on a DeviceKind and
 * throw IllegalStateException for a kind they don't list. The resolve methods first test the
 * device id against four fixed ids, then the category, and only then fall back to the kind icon,
 * so a matching id or category wins over the kind. Kind masks set one bit per kind, at its getBit
 * position.
 */
package unnamed;

import java.util.UUID;

public class DeviceIcons {
   /**
    * Fixed device ids, tested before any category in resolveDeviceIconPath and
    * resolvePresetIconPath; both grid instrument ids share one icon.
    */
   private static final UUID DRUM_MACHINE_UUID = UUID.fromString( "8ea97e45-0255-40fd-bc7e-94419741e9d1" );
   private static final UUID GRID_INSTRUMENT_UUID_B = UUID.fromString( "68c9d1e8-8b81-46d2-8bc3-f215e2fec9b3" );
   private static final UUID GRID_INSTRUMENT_UUID_C = UUID.fromString( "a33bba66-8cd4-4f89-aee5-68bf67f70a54" );
   private static final UUID AUDIO_GRID_UUID = UUID.fromString( "d641f61b-d4db-4006-930e-cdd7aeb3e9d7" );

   public static DeviceKind toDeviceKind( ConversionType t ) {
      assert Checks.check(t != null);
      // Read as input to output: note in and audio out makes an instrument; audio in and note out
      // makes a note detector.
      switch ( t ) {
         case AUDIO_TO_AUDIO:
            return DeviceKind.AUDIO;
         case NOTE_TO_NOTE:
            return DeviceKind.NOTE;
         case NOTE_TO_AUDIO:
            return DeviceKind.INSTRUMENT;
         case AUDIO_TO_NOTE:
            return DeviceKind.NOTE_DETECTOR;
         default:
            throw new IllegalStateException( "Unknown device type " + t.getName() );
      }
   }

   /**
    * The kind of a device type that plug-in metadata names; a kind maps through the conversion
    * type of the same name.
    */
   public static DeviceKind toDeviceKind( DeviceType t ) {
      assert Checks.check(t instanceof DeviceType.Kind);
      // When assertions are off, a value that is not a DeviceType.Kind fails the cast here. A kind
      // name with no ConversionType of that name makes valueOf throw IllegalArgumentException.
      return toDeviceKind( ConversionType.valueOf( ( (DeviceType.Kind) t ).name() ) );
   }

   public static int toDeviceKindMask( ConversionType[] types ) {
      assert Checks.check( types != null);
      // Example: a ConversionType whose kind has bit 2 adds 1 << 2 = 4. Duplicate types set the
      // same bit again, and an empty array gives 0.
      int mask = 0;
      for ( ConversionType t : types ) {
         mask |= 1 << toDeviceKind( t ).getBit();
      }
      return mask;
   }

   /**
    * Inverse of toDeviceKind(ConversionType). A kind not listed returns null, and a null kind
    * throws NullPointerException at the switch.
    */
   public static ConversionType toConversionType( DeviceKind t ) {
      switch ( t ) {
         case AUDIO: return ConversionType.AUDIO_TO_AUDIO;
         case INSTRUMENT: return ConversionType.NOTE_TO_AUDIO;
         case NOTE: return ConversionType.NOTE_TO_NOTE;
         case NOTE_DETECTOR: return ConversionType.AUDIO_TO_NOTE;
      }
      return null;
   }

   public static DeviceKind parseDeviceKind( String name ) {
      // Prefix match that ignores case: the name must be a leading part of a kind word, tried in
      // this order. Example: "In" becomes "in" and gives INSTRUMENT, and "d" gives NOTE_DETECTOR,
      // while "notes" is not a prefix of "note" and gives null.
      name = name.toLowerCase();
      if ( "instrument".startsWith( name ) ) return DeviceKind.INSTRUMENT;
      if ( "note".startsWith( name ) ) return DeviceKind.NOTE;
      if ( "audio".startsWith( name ) ) return DeviceKind.AUDIO;
      if ( "detector".startsWith( name ) ) return DeviceKind.NOTE_DETECTOR;
      return null;
   }

   public static String getDeviceIconPath( DeviceKind kind ) {
      assert Checks.check( kind != null );
      switch ( kind ) {
         case AUDIO: return "browser/device_audio.svg";
         case INSTRUMENT: return "browser/device_instrument.svg";
         case NOTE: return "browser/device_note.svg";
         case NOTE_DETECTOR: return "browser/device_note_detector.svg";
         default:
            throw new IllegalStateException( "Unknown device type: " + kind.getName() );
      }
   }

   public static String resolveDeviceIconPath( DeviceKind kind, int iconNr, String category, UUID id ) {
      // Example: a device with category "Drum" and iconNr 3 gets the drum module icon, because
      // categories are checked before iconNr. A null id, or a null category when the id matches
      // none, throws NullPointerException.
      if ( id.equals( GRID_INSTRUMENT_UUID_B ) || id.equals( GRID_INSTRUMENT_UUID_C ) ) {
         return "browser/device_instrument_grid.svg";
      }
      if ( id.equals( AUDIO_GRID_UUID ) ) {
         return "browser/device_audio_grid.svg";
      }
      if ( id.equals( DRUM_MACHINE_UUID ) ) {
         return "browser/device_drum_machine.svg";
      }
      if ( category.equals( "Container" ) ) {
         return "browser/device_container.svg";
      }
      if ( category.equals( "Drum" ) ) {
         return "browser/device_drum_module.svg";
      }
      if ( category.equals( "Analysis" ) ) {
         return "browser/device_analysis.svg";
      }
      if ( category.equals("Hardware") ) {
         return "browser/device_io.svg";
      }
      // Only iconNr 0 falls back to the kind icon; any other number gets the generic icon.
      if ( iconNr == 0 ) {
         return getDeviceIconPath( kind );
      }
      return "browser/device_generic.svg";
   }

   public static String getModulatorIconPath( String kind ) {
      // Names match exactly and with case. Any other name gets the monophonic icon, and a null
      // name throws NullPointerException at the switch.
      switch ( kind ) {
         case "LFO": return  "browser/modulator_lfo.svg";
         case "Envelope": return "browser/modulator_envelope.svg";
         case "Sidechain": return "browser/modulator_sidechain.svg";
         case "Chaos": return "browser/modulator_chaos.svg";
         case "Control": return "browser/modulator_control.svg";
         case "MIDI": return "browser/modulator_midi.svg";
         default:
            return "browser/modulator_monophonic.svg";
      }
   }

   public static String getVstIconPath( DeviceKind kind, boolean isBit64, boolean isVst3 ) {
      assert Checks.verify( kind != null );
      // Example: INSTRUMENT, isBit64 false, isVst3 true builds "_vst3_32.svg" and returns
      // "browser/device_instrument_vst3_32.svg"; 64-bit paths have no "_32".
      String versionString = isVst3 ? "_vst3" : "_vst2";
      if ( !isBit64 ) {
         versionString += "_32";
      }
      versionString+=".svg";

      switch ( kind ) {
         case AUDIO: return "browser/device_audio" + versionString;
         case INSTRUMENT: return "browser/device_instrument" + versionString;
         case NOTE: return "browser/device_note" + versionString;
         case NOTE_DETECTOR: return "browser/device_note_detector" + versionString;
         default:
            throw new IllegalStateException( "Unknown device type: " + kind.getName() );
      }
   }

   public static String getDevicePresetIconPath( DeviceKind kind ) {
      assert Checks.check( kind != null );
      switch ( kind ) {
         case AUDIO: return "browser/device_preset_audio.svg";
         case INSTRUMENT: return "browser/device_preset_instrument.svg";
         case NOTE: return "browser/device_preset_note.svg";
         case NOTE_DETECTOR: return "browser/device_preset_note_detector.svg";
         default:
            throw new IllegalStateException( "Unknown device type: " + kind.getName() );
      }
   }

   /**
    * Same id and category order as resolveDeviceIconPath, but with preset icons, no Analysis or
    * Hardware case and no icon number, so every other device gets its kind's preset icon.
    */
   public static String resolvePresetIconPath( DeviceKind kind, String category, UUID id ) {
      if ( id.equals( GRID_INSTRUMENT_UUID_B ) || id.equals( GRID_INSTRUMENT_UUID_C ) ) {
         return "browser/device_preset_instrument_grid.svg";
      }
      if ( id.equals( AUDIO_GRID_UUID ) ) {
         return "browser/device_preset_audio_grid.svg";
      }
      if ( id.equals( DRUM_MACHINE_UUID ) ) {
         return "browser/device_preset_drum_machine.svg";
      }
      if ( category.equals( "Container" ) ) {
         return "browser/device_preset_container.svg";
      }
      if ( category.equals( "Drum" ) ) {
         return "browser/device_preset_drum_module.svg";
      }

      return getDevicePresetIconPath( kind );
   }

   public static String getVst2DevicePresetIconPath( DeviceKind kind ) {
      switch ( kind ) {
         case AUDIO: return "browser/device_preset_audio_vst2.svg";
         case INSTRUMENT: return "browser/device_preset_instrument_vst2.svg";
         case NOTE: return "browser/device_preset_note_vst2.svg";
         case NOTE_DETECTOR: return "browser/device_preset_note_detector_vst2.svg";
         default:
            throw new IllegalStateException( "Unknown device type: " + kind.getName() );
      }
   }

   public static String getVst3DevicePresetIconPath( DeviceKind kind ) {
      switch ( kind ) {
         case AUDIO: return "browser/device_preset_audio_vst3.svg";
         case INSTRUMENT: return "browser/device_preset_instrument_vst3.svg";
         case NOTE: return "browser/device_preset_note_vst3.svg";
         case NOTE_DETECTOR: return "browser/device_preset_note_detector_vst3.svg";
         default:
            throw new IllegalStateException( "Unknown device type: " + kind.getName() );
      }
   }

   /**
    * The icon of a device type: the kind icon when the type id is a device kind (or a kind name),
    * the generic device icon otherwise.
    */
   public static Icon iconFor( Object typeId ) {
      return Icon.fromSvg( iconPathFor( typeId ) );
   }

   /** The icon of a device type at half size, for lists and headers. */
   public static Icon smallIconFor( Object typeId ) {
      final Icon icon = Icon.fromSvg( iconPathFor( typeId ) );
      icon.setScale( 0.5f );
      return icon;
   }

   private static String iconPathFor( Object typeId ) {
      DeviceKind kind = null;
      // Kinds pass through and strings go through the prefix matching of parseDeviceKind. Anything
      // else, including null or an unmatched string, gets the generic icon.
      if ( typeId instanceof DeviceKind ) {
         kind = (DeviceKind) typeId;
      } else if ( typeId instanceof String ) {
         kind = parseDeviceKind( (String) typeId );
      }
      return kind != null ? getDeviceIconPath( kind ) : "browser/device_generic.svg";
   }

   /**
    * The device kind a filter entry's name asks for: the kind whose name or display name (single
    * or plural) it is, ignoring case; null when it names none.
    */
   public static ScopeFilter lookup( String name ) {
      if ( name == null ) {
         return null;
      }
      // Kinds are tried in declaration order and the first match wins; the DeviceKind returned
      // serves as the ScopeFilter.
      for ( DeviceKind kind : DeviceKind.values() ) {
         if ( name.equalsIgnoreCase( kind.getName() )
               || name.equalsIgnoreCase( kind.getDisplayNames().getSingular() )
               || name.equalsIgnoreCase( kind.getDisplayNames().getPlural() ) ) {
            return kind;
         }
      }
      return null;
   }

   /**
    * Plug-in metadata flags hold one bit per ConversionType at its ordinal; the result holds the
    * bit of the matching DeviceKind for each, as toDeviceKindMask does.
    */
   public static int toDeviceFlags( int flags ) {
      int mask = 0;
      // Example: a type at ordinal 2 counts when flags has bit 1 << 2 = 4 set; flag bits above the
      // last ordinal are ignored.
      for ( ConversionType t : ConversionType.values() ) {
         if ( ( flags & ( 1 << t.ordinal() ) ) != 0 ) {
            mask |= 1 << toDeviceKind( t ).getBit();
         }
      }
      return mask;
   }
}
