package preview;

import android.graphics.Point;
import android.util.Log;
import android.widget.ProgressBar;

import o4.g2_2;
import o4.w1_2;
import o4.x1_2;

import q6.w_2;

public final class VideoPlayerListener implements w1_2 {
   public final VideoFragment fragment;

   public VideoPlayerListener(VideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void e(int reason, x1_2 oldPosition, x1_2 newPosition) {
      // Reason 0 is an automatic transition such as looping, so the progress display is reset to
      // zero.
      if (reason == 0) {
         VideoFragment fragment = this.fragment;
         fragment.binding.progressBar.setProgress(0);
         fragment.binding.positionText.setText(com.bumptech.glide.d_2.z(0));
      }

   }

   @Override
   public final void i(w_2 size) {
      VideoFragment fragment = this.fragment;
      Point videoSize = fragment.videoSize;
      videoSize.x = size.n;
      // The height is divided by the pixel aspect field so that non-square pixels get corrected
      // height.
      videoSize.y = (int) (size.p / size.u);
      fragment.resizeVideo();
   }

   @Override
   public final void y(int state) {
      VideoFragment fragment = this.fragment;
      // State 3 is ready and state 4 is ended.
      if (state == 3) {
         int init = VideoFragment.INIT_VALUE;
         Log.e("jhdddd", "---------videoPrepared----------");
         // Duration in seconds is read once, on the first ready. Later ready events after a seek
         // skip this block.
         if (fragment.duration == 0) {
            fragment.duration = (int) fragment.player.r() / 1000;
            fragment.updateDuration();
            fragment.updateProgress(fragment.currentPosition);
            if (fragment.isFragmentVisible && fragment.autoPlay) {
               fragment.playVideo();
            }
         }

         int pending = fragment.pendingPosition;
         // A restored position is applied only before the first successful preparation.
         if (pending != 0 && !fragment.hasBeenPrepared) {
            fragment.updateProgress(pending);
            fragment.pendingPosition = 0;
         }

         fragment.isVideoReady = true;
         if (fragment.playWhenReady && !fragment.isPlaying) {
            long resume = fragment.resumePosition;
            // A nonzero resume position is seeked to once, then cleared, so later plays start from
            // the current spot.
            if (resume != 0L) {
               g2_2 player = fragment.player;
               player.s(player.d(), resume);
               fragment.resumePosition = 0L;
            }

            fragment.playVideo();
         }

         fragment.hasBeenPrepared = true;
         // The play request is consumed here whether or not playback actually started.
         fragment.playWhenReady = false;
      } else if (state == 4) {
         int init = VideoFragment.INIT_VALUE;
         // Completion is handled only while the fragment is added and the player still exists.
         if (fragment.o()) {
            g2_2 player = fragment.player;
            if (player != null) {
               fragment.currentPosition = (int) player.r() / 1000;
               // When looping, playVideo is relied on to restart. Otherwise the bar is pinned to
               // its max and the full duration is shown.
               if (fragment.loopVideo) {
                  fragment.playVideo();
               } else {
                  ProgressBar progressBar = fragment.binding.progressBar;
                  progressBar.setProgress(progressBar.getMax());
                  fragment.binding.positionText.setText(com.bumptech.glide.d_2.z(fragment.duration));
                  fragment.pauseVideo();
               }
            }
         }
      }

   }
}
