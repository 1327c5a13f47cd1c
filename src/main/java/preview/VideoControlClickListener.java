/*
 * Click handler for VideoPreviewFragment's controls, keyed by action: 0 toggles full screen, 1 and
 * 2 both toggle playback, 3 skips forward and any other value skips backward.
 */
package preview;

import android.view.View;

public final class VideoControlClickListener implements View.OnClickListener {
   public final int action;
   public final VideoPreviewFragment fragment;

   public VideoControlClickListener(VideoPreviewFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0:
         int init = VideoPreviewFragment.INIT_VALUE;
         fragment.toggleFullscreen();
         return;
      case 1:
      case 2:
         init = VideoPreviewFragment.INIT_VALUE;
         fragment.togglePlayback();
         return;
      case 3:
         init = VideoPreviewFragment.INIT_VALUE;
         fragment.skipSeconds(true);
         return;
      // Every unlisted code, negatives included, lands on skip backward.
      default:
         init = VideoPreviewFragment.INIT_VALUE;
         fragment.skipSeconds(false);
      }
   }
}
