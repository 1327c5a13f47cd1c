/*
 * ExoPlayer listener that keeps VideoPreviewFragment's seek bar, time label, video size and play
 * state in step with the player. On the ready state it records the duration once, applies any
 * pending or remembered position and starts playback when asked. On the ended state it either
 * loops or pins the seek bar at its end and pauses. The fragment's videoDuration, pendingPosition,
 * lastPosition, playWhenReady and isPlayerPrepared fields are the shared state these callbacks
 * read and clear.
 */
package preview;

import android.graphics.Point;
import android.util.Log;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

import base.AppUtils;

public final class VideoPlayerListener implements Player.Listener {
   public final VideoPreviewFragment fragment;

   public VideoPlayerListener(VideoPreviewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
      // Reason 0 is Player.DISCONTINUITY_REASON_AUTO_TRANSITION, so an automatic move to the start
      // resets the UI to zero.
      if (reason == 0) {
         VideoPreviewFragment fragment = this.fragment;
         fragment.binding.seekbar.setProgress(0);
         fragment.binding.currentTime.setText(AppUtils.durationText(0));
      }

   }

   @Override
   public final void onVideoSizeChanged(VideoSize size) {
      VideoPreviewFragment fragment = this.fragment;
      Point videoSize = fragment.videoSize;
      videoSize.x = size.width;
      // The height is divided by the pixel aspect ratio, e.g. 1080 with a ratio of 1.333 gives
      // 810.
      videoSize.y = (int) (size.height / size.pixelWidthHeightRatio);
      fragment.updateVideoSize();
   }

   @Override
   public final void onPlaybackStateChanged(int state) {
      VideoPreviewFragment fragment = this.fragment;
      // 3 is Player.STATE_READY and 4 is Player.STATE_ENDED.
      if (state == 3) {
         int init = VideoPreviewFragment.INIT_VALUE;
         Log.e("jhdddd", "---------videoPrepared----------");
         // The duration is taken only on the first ready state. The cast applies before the
         // division, e.g. 95400 ms becomes 95 seconds.
         if (fragment.videoDuration == 0) {
            fragment.videoDuration = (int) fragment.player.getDuration() / 1000;
            fragment.updateDuration();
            fragment.seekTo(fragment.currentPosition);
            if (fragment.isFragmentVisible && fragment.autoplayVideo) {
               fragment.playVideo();
            }
         }

         int pending = fragment.pendingPosition;
         // A pending position is applied only before the player was first prepared, then cleared.
         if (pending != 0 && !fragment.isPlayerPrepared) {
            fragment.seekTo(pending);
            fragment.pendingPosition = 0;
         }

         fragment.isPlayerPrepared = true;
         // A playWhenReady request resumes at lastPosition (ms) in the current item, then plays.
         // The flag is cleared below, so later ready states do not restart playback.
         if (fragment.playWhenReady && !fragment.isPlaying) {
            long resume = fragment.lastPosition;
            if (resume != 0L) {
               ExoPlayer player = fragment.player;
               player.seekTo(player.getCurrentMediaItemIndex(), resume);
               fragment.lastPosition = 0L;
            }

            fragment.playVideo();
         }

         fragment.isPlayerPrepared = true;
         fragment.playWhenReady = false;
      } else if (state == 4) {
         int init = VideoPreviewFragment.INIT_VALUE;
         // Only acts while the fragment is attached and a player exists.
         if (fragment.isAdded()) {
            ExoPlayer player = fragment.player;
            if (player != null) {
               // Moves currentPosition to the end, in whole seconds.
               fragment.currentPosition = (int) player.getDuration() / 1000;
               // Looping restarts through playVideo; otherwise the seek bar is filled to its max
               // and the label shows the full duration before pausing.
               if (fragment.loopVideo) {
                  fragment.playVideo();
               } else {
                  ProgressBar progressBar = fragment.binding.seekbar;
                  progressBar.setProgress(progressBar.getMax());
                  fragment.binding.currentTime.setText(AppUtils.durationText(fragment.videoDuration));
                  fragment.pauseVideo();
               }
            }
         }
      }

   }
}
