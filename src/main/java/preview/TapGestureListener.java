package preview;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ralvetec.Activity.Preview_Act;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
   public final VideoFragment fragment;

   public TapGestureListener(VideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onDoubleTap(MotionEvent event) {
      VideoFragment fragment = this.fragment;
      // Region 0 is the left side and rewinds, region 1 is the right side and forwards, and the
      // middle toggles playback.
      switch(fragment.getTapRegion(event, true)) {
      case 0:
         fragment.skip(false);
         fragment.animateSkipIcon(fragment.binding.rewindIcon);
         break;
      case 1:
         fragment.skip(true);
         fragment.animateSkipIcon(fragment.binding.forwardIcon);
         break;
      default:
         fragment.togglePlayback();
      }

      return true;
   }

   @Override
   public final boolean onSingleTapConfirmed(MotionEvent event) {
      VideoFragment fragment = this.fragment;
      // Without tap-to-change a single tap only shows or hides controls. With it, the side regions
      // page between items and the middle still toggles.
      if(!fragment.tapToChange) {
         fragment.toggleControls();
      } else {
         switch(fragment.getTapRegion(event, false)) {
         case 0:
            ((Preview_Act) fragment.e()).showPrevious();
            break;
         case 1:
            ((Preview_Act) fragment.e()).showNext();
            break;
         default:
            fragment.toggleControls();
         }
      }

      return true;
   }
}
