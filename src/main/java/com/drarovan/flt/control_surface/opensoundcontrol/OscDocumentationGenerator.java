package com.drarovan.flt.control_surface.opensoundcontrol;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import unnamed.DeviceLoadException;

/**
 * Writes the documentation of the OSC messages a controller understands, as an HTML page made from
 * the template folder: the template's "index.html" with the list of messages put in place of the
 * marker {@code <!--MESSAGES-->}, and the template's other files copied beside it.
 */
public final class OscDocumentationGenerator
{
   private static final String MARKER = "<!--MESSAGES-->";
   private static File templateDir;

   private OscDocumentationGenerator()
   {
   }

   /** Sets the folder the template is taken from. */
   public static synchronized void init(File templateFolder)
   {
      templateDir = templateFolder;
   }

   /**
    * Writes index.html for the messages into the output folder.
    *
    * @throws DeviceLoadException when no template folder was set
    */
   public static synchronized void generate(List messages, File outputFolder) throws IOException, DeviceLoadException
   {
      if (templateDir == null)
         throw new DeviceLoadException("The OSC documentation template is not set", null);

      final StringBuilder list = new StringBuilder("<ul>\n");
      for (final Object message : messages)
         list.append("<li><code>").append(escape(String.valueOf(message))).append("</code></li>\n");
      list.append("</ul>\n");

      String page = "<html><head><title>OSC messages</title></head><body>\n<h1>OSC messages</h1>\n" + MARKER
            + "\n</body></html>\n";
      final File[] files = templateDir.listFiles();
      if (files != null)
      {
         for (final File file : files)
         {
            if (file.getName().equals("index.html"))
               page = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            else if (file.isFile())
               Files.copy(file.toPath(), new File(outputFolder, file.getName()).toPath());
         }
      }
      outputFolder.mkdirs();
      Files.write(new File(outputFolder, "index.html").toPath(),
            page.replace(MARKER, list.toString()).getBytes(StandardCharsets.UTF_8));
   }

   private static String escape(String text)
   {
      return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
   }
}
