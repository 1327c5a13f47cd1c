package preview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import material.DropdownMenuEndIconDelegate;

public final class TouchListener implements View.OnTouchListener {
   public final int type;
   public final Object target;

   public TouchListener(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {

      // Type 0 returns the detector's verdict, while types 1 and 2 always consume the event. Any
      // other type treats the target as a DropdownMenuEndIconDelegate.
      switch(this.type) {
      case 0: {
         GestureDetector detector = (GestureDetector) this.target;
         int init = VideoPreviewFragment.INIT_VALUE;
         return detector.onTouchEvent(event);
      }
      case 1: {
         GestureDetector detector = (GestureDetector) this.target;
         int init = VideoPreviewFragment.INIT_VALUE;
         detector.onTouchEvent(event);
         return true;
      }
      case 2: {
         GestureDetector detector = (GestureDetector) this.target;
         int init = VideoPreviewFragment.INIT_VALUE;
         detector.onTouchEvent(event);
         return true;
      }
      default: {
         DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) this.target;

         // Action 1 is ACTION_UP. A gap over 300 ms, or a clock that went backwards, clears
         // dropdownPopupDirty before showHideDropdown sees it.
         if (event.getAction() == MotionEvent.ACTION_UP) {
            long elapsed = System.currentTimeMillis() - delegate.dropdownPopupActivatedAt;
            if (elapsed < 0L || elapsed > 300L) {
               delegate.dropdownPopupDirty = false;
            }

            delegate.showHideDropdown();
            delegate.dropdownPopupDirty = true;
            delegate.dropdownPopupActivatedAt = System.currentTimeMillis();
         }

         // The event is never consumed here, so the view's own handling still runs.
         return false;
      }
      }
   }
}
