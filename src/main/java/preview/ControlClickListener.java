/*
 * Routes clicks from PhotoFragment's controls to the hosting Preview_Act. Action 0 shows the next
 * item and action 1 the previous one. Every other action value toggles full screen by flipping the
 * activity's fullscreen flag, hiding or showing the action bar, setting the matching system UI
 * flags and then calling onFullScreenToggled.
 */
package preview;

import android.view.View;

import com.ralvetec.Activity.Preview_Act;

public final class ControlClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick; PhotoFragment creates one listener per control: 0 for the next
    * zone, 1 for the previous zone, 2 for the GIF view and 3 for the still image.
    */
   public final int action;
   public final PhotoFragment fragment;

   public ControlClickListener(PhotoFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0: {
         int init = PhotoFragment.INIT_VALUE;
         ((Preview_Act) fragment.getActivity()).showNext();
         return;
      }
      case 1: {
         int init = PhotoFragment.INIT_VALUE;
         ((Preview_Act) fragment.getActivity()).showPrevious();
         return;
      }
      case 2: {
         int init = PhotoFragment.INIT_VALUE;
         if (fragment.getActivity() != null) {
            Preview_Act act = (Preview_Act) fragment.getActivity();
            // `^= true` flips the activity's flag and tests the new value, so a click from false
            // enters full screen and the following click leaves it.
            if (act.fullscreen ^= true) {
               act.getSupportActionBar().hide();
               // The three LAYOUT_* flags are set in both branches, so content is always laid out
               // as if the bars were hidden and the page does not reflow when they come back.
               act.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
            } else {
               act.getSupportActionBar().show();
               act.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }

            // Runs after both the flag and the system UI have changed, so the activity sees the
            // new state.
            act.onFullScreenToggled();
         }

         return;
      }
      // Action 3 (the still image) and any other unlisted value take the same full-screen toggle
      // as action 2.
      default: {
         int init = PhotoFragment.INIT_VALUE;
         if (fragment.getActivity() != null) {
            Preview_Act act = (Preview_Act) fragment.getActivity();
            if (act.fullscreen ^= true) {
               act.getSupportActionBar().hide();
               act.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
            } else {
               act.getSupportActionBar().show();
               act.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }

            act.onFullScreenToggled();
         }

         return;
      }
      }
   }
}
