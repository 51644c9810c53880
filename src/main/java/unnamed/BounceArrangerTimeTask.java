/*
 * Queues one TrackBounceTask for each arranger item, bouncing the source's time range into a file
 * named after the track with "-bounce" appended. When progress starts, it gathers each job's track
 * and resulting arranger clip into an ArrangerClipMap, which is returned as the progress result.
 */
package unnamed;

import com.drarovan.base.io.FileNameUtils;

import java.io.File;
import java.util.List;

class BounceArrangerTimeTask extends AbstractAudioClipBinding
{
   BounceArrangerTimeTask(final ArrangerTimeClipboardTarget source)
   {
      super(source);
      final List<TypedNode> items = source.getItems();
      final FileSpace fileSpace = getContext().getFiles();
      for (final TypedNode item : items)
      {
         final Track2 track = item.asTrack();
         final String name = track.getName();
         // The track name is first turned into a file name and then resolved within the context's
         // file space.
         final File originalFile = fileSpace.resolveFile(FileNameUtils.toFileName(name) + "-bounce");

         addJob(new TrackBounceTask(track, source.getStartTime(), source.getEndTime(),
            originalFile));
      }
   }

   @Override
   public String getBounceName()
   {
      return "Bounce Arranger Time";
   }

   protected MissingReport buildMissingReport()
   {
      final ArrangerClipMap map = new ArrangerClipMap();
      for (final TrackBounceTask task : (List<TrackBounceTask>) getJobs())
      {
         final ArrangerClip clip = task.getArrangerClip();
         map.put(task.getTrack(), clip);
      }
      return map;
   }

   @Override
   protected ProgressResult startProgress()
   {
      return buildMissingReport();
   }
}
