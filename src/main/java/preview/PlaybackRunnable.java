/*
 * Runs one of three tasks on a VideoPreviewFragment, chosen by action: 0 refreshes the duration
 * display and seeks to the start, 1 is a once-per-second progress ticker that reposts itself on
 * timerHandler, and any other value fades visibleControl out.
 */
package preview;

import com.google.android.exoplayer2.ExoPlayer;

import base.AppUtils;

public final class PlaybackRunnable implements Runnable {
   public final int action;
   public final VideoPreviewFragment fragment;

   public PlaybackRunnable(VideoPreviewFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      switch(this.action) {
      case 0: {
         int init = VideoPreviewFragment.INIT_VALUE;
         fragment.updateDuration();
         fragment.seekTo(0);
         return;
      }
      case 1: {
         ExoPlayer player = fragment.player;
         // Skipped while the user drags the seek bar or playback is paused, so the drag position
         // is not overwritten. Position is in whole seconds, e.g. 75300 ms gives 75.
         if (player != null && !fragment.isDraggingSeekBar && fragment.isPlaying) {
            int position = fragment.currentPosition = (int) (player.getCurrentPosition() / 1000L);
            fragment.binding.seekbar.setProgress(position);
            fragment.binding.currentTime.setText(AppUtils.durationText(fragment.currentPosition));
         }

         // Reposts itself every time, whether or not it updated anything.
         fragment.timerHandler.postDelayed(this, 1000L);
         return;
      }
      default:
         // Only the alpha is animated to 0; the view stays in the layout.
         fragment.visibleControl.animate().alpha(0.0F).start();
      }
   }
}
