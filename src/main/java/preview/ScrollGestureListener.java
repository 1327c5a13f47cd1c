/*
 * Gesture handler for one half of VideoPreviewFragment's video view. Side 0 rewinds on double tap,
 * adjusts brightness on vertical drags and moves to the previous item on single tap. Any other
 * side does the forward, volume and next-item equivalents. When allowTapToChange is off, single
 * taps toggle full screen instead.
 */
package preview;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ralvetec.Activity.Preview_Act;

public final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
   public final VideoPreviewFragment fragment;
   public final int side;
   /**
    * Y of the touch-down or of the last drag point that caused an adjustment; drag direction is
    * measured against it.
    */
   public float lastY;

   public ScrollGestureListener(VideoPreviewFragment fragment, int side) {
      this.side = side;
      this.fragment = fragment;
   }

   @Override
   public final boolean onDoubleTap(MotionEvent event) {
      switch(this.side) {
      case 0:
         fragment.skipSeconds(false);
         fragment.showControls(fragment.binding.lyRewind);
         return super.onDoubleTap(event);
      default:
         fragment.skipSeconds(true);
         fragment.showControls(fragment.binding.lyForword);
         return super.onDoubleTap(event);
      }
   }

   @Override
   public final boolean onDown(MotionEvent event) {
      switch(this.side) {
      case 0:
         // Each new touch resets the baseline for the next drag.
         this.lastY = event.getY();
         return super.onDown(event);
      default:
         this.lastY = event.getY();
         return super.onDown(event);
      }
   }

   @Override
   public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      switch(this.side) {
      case 0:
         if(e2.getPointerCount() == 1) {
            float dx = Math.abs(e2.getX() - e1.getX());
            float dy = Math.abs(e2.getY() - e1.getY());
            // Only mostly vertical drags count
            if(dx < dy && dy > 10.0F && Math.abs(distanceY) > 10.0F) {
               // Y grows downward, so dragging below lastY lowers brightness and dragging above it
               // raises it.
               if(e2.getY() > this.lastY) {
                  fragment.adjustBrightness(false);
               } else {
                  fragment.adjustBrightness(true);
               }
               // The baseline only moves when a step was applied, and each step also needs a
               // per-event move over 10 px.
               this.lastY = e2.getY();
            }
         }

         // The brightness side always consumes scrolls; the volume side returns the superclass
         // result for single-pointer scrolls, which is false for SimpleOnGestureListener.
         return true;
      default:
         boolean handled = true;
         if(e2.getPointerCount() == 1) {
            float dx = Math.abs(e2.getX() - e1.getX());
            float dy = Math.abs(e2.getY() - e1.getY());
            if(dx < dy && dy > 10.0F && Math.abs(distanceY) > 10.0F) {
               if(e2.getY() > this.lastY) {
                  fragment.adjustVolume(false);
               } else {
                  fragment.adjustVolume(true);
               }
               this.lastY = e2.getY();
            }

            handled = super.onScroll(e1, e2, distanceX, distanceY);
         }

         return handled;
      }
   }

   @Override
   public final boolean onSingleTapConfirmed(MotionEvent event) {
      switch(this.side) {
      case 0:
         // Previous-item navigation happens only when tap-to-change is on and the fragment is
         // attached.
         if(!fragment.allowTapToChange) {
            fragment.toggleFullscreen();
         } else if(fragment.getActivity() != null) {
            ((Preview_Act) fragment.getActivity()).showPrevious();
         }
         return true;
      default:
         if(!fragment.allowTapToChange) {
            fragment.toggleFullscreen();
         } else if(fragment.getActivity() != null) {
            ((Preview_Act) fragment.getActivity()).showNext();
         }
         return true;
      }
   }
}
