/*
 * Turns an EngineConfig into a struct declaration named EngineContext. Each member of the struct
 * is a constant holding one of the settings.
 */
package unnamed;

import java.util.ArrayList;

public class EngineContextFactory {

   public static StructDecl create(EngineConfig config) {
      return new StructDecl("EngineContext", buildParams(config));
   }

   /**
    * The constants are added in this order: samplerate, channels, blocksize, fftorder and fftsize,
    * all as the shared 64-bit signed int type, then ispoly as a bool. The assertions flag is not
    * added.
    */
   private static ArrayList buildParams(EngineConfig config) {
      ArrayList params = new ArrayList<>();
      params.add(new ConstDeclaration(AnyIntType.getInstance(), "samplerate",
              new IntConstant(config.getSampleRate())));
      params.add(new ConstDeclaration(AnyIntType.getInstance(), "channels",
              new IntConstant(config.getChannels())));
      params.add(new ConstDeclaration(AnyIntType.getInstance(), "blocksize",
              new IntConstant(config.getBlockSize())));
      params.add(new ConstDeclaration(AnyIntType.getInstance(), "fftorder",
              new IntConstant(config.getFftOrder())));
      params.add(new ConstDeclaration(AnyIntType.getInstance(), "fftsize",
              new IntConstant(config.getFftSize())));
      params.add(new ConstDeclaration(new BoolType(), "ispoly",
              new BooleanLiteral(config.isPolyphonic())));
      return params;
   }
}
