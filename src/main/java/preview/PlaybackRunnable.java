package preview;

import o4.g2_2;

public final class PlaybackRunnable implements Runnable {
   public final int action;
   public final VideoFragment fragment;

   public PlaybackRunnable(VideoFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      switch(this.action) {
      // 0 refreshes the duration and zeroes the progress, 1 is the once-a-second progress ticker,
      // and anything else fades the hint.
      case 0: {
         int init = VideoFragment.INIT_VALUE;
         fragment.updateDuration();
         fragment.updateProgress(0);
         return;
      }
      case 1: {
         g2_2 player = fragment.player;
         // Progress is not updated while the user drags the seek bar or when paused, but the
         // ticker keeps rescheduling itself.
         if (player != null && !fragment.isSeeking && fragment.isPlaying) {
            int position = fragment.currentPosition = (int) (player.f() / 1000L);
            fragment.binding.progressBar.setProgress(position);
            fragment.binding.positionText.setText(com.bumptech.glide.d_2.z(fragment.currentPosition));
         }

         // This reposts unconditionally, so it must be removed from the handler to stop the loop.
         fragment.handler.postDelayed(this, 1000L);
         return;
      }
      default:
         fragment.hintView.animate().alpha(0.0F).start();
      }
   }
}
