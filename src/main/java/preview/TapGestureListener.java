/*
 * Gesture handler for the whole video surface that asks VideoPreviewFragment.getTouchZone which
 * zone an event hit. Zone 0 rewinds on double tap or goes to the previous item on single tap, and
 * zone 1 does the forward and next-item equivalents. Any other zone toggles playback on double tap
 * or full screen on single tap.
 */
package preview;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ralvetec.Activity.Preview_Act;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
   public final VideoPreviewFragment fragment;

   public TapGestureListener(VideoPreviewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onDoubleTap(MotionEvent event) {
      VideoPreviewFragment fragment = this.fragment;
      switch(fragment.getTouchZone(event, true)) {
      case 0:
         fragment.skipSeconds(false);
         fragment.showControls(fragment.binding.lyRewind);
         break;
      case 1:
         fragment.skipSeconds(true);
         fragment.showControls(fragment.binding.lyForword);
         break;
      default:
         fragment.togglePlayback();
      }

      // Always consumed, whatever zone was hit.
      return true;
   }

   @Override
   public final boolean onSingleTapConfirmed(MotionEvent event) {
      VideoPreviewFragment fragment = this.fragment;
      // With tap-to-change off, zones are ignored and every single tap toggles full screen.
      if(!fragment.allowTapToChange) {
         fragment.toggleFullscreen();
      } else {
         switch(fragment.getTouchZone(event, false)) {
         case 0:
            ((Preview_Act) fragment.getActivity()).showPrevious();
            break;
         case 1:
            ((Preview_Act) fragment.getActivity()).showNext();
            break;
         default:
            fragment.toggleFullscreen();
         }
      }

      return true;
   }
}
