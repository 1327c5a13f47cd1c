/*
 * Glide listener that runs once a still bitmap has been decoded for PhotoFragment. It compares the
 * image's height/width ratio with the viewport's and sets the gesture view's double-tap zoom so
 * the image can fill the viewport. It returns false from both callbacks, so Glide still places the
 * bitmap or handles the failure itself.
 */
package preview;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class FitScaleListener implements RequestListener<Bitmap> {
   public final PhotoFragment fragment;

   public FitScaleListener(PhotoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
      Bitmap bitmap = resource;
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      int init = PhotoFragment.INIT_VALUE;
      PhotoFragment fragment = this.fragment;
      // Both ratios are height over width, e.g. an 800x600 bitmap gives 0.75 and a 1080x2340
      // portrait viewport about 2.17.
      float imageRatio = (float) height / width;
      float screenRatio = fragment.viewportHeight / fragment.viewportWidth;
      Context context = fragment.getContext();
      float maxScale = fragment.maxScale;
      float scale;
      // Max zoom chosen so the image can fill the screen along the side it leaves empty
      if (context != null && !(Math.abs(imageRatio - screenRatio) < fragment.scaleTolerance)) {
         // Portrait with a wider image scales by height, e.g. 2340/600 = 3.9. Portrait with a
         // taller image scales by width. Landscape scales by width when the image ratio is at
         // least the viewport's, and by height otherwise.
         if (!fragment.isPortrait() || !(imageRatio <= screenRatio)) {
            if (fragment.isPortrait() && imageRatio > screenRatio) {
               scale = fragment.viewportWidth / width;
            } else if (fragment.isPortrait() || !(imageRatio >= screenRatio)) {
               if (!fragment.isPortrait() && imageRatio < screenRatio) {
                  scale = fragment.viewportHeight / height;
               } else {
                  scale = maxScale;
               }
            } else {
               scale = fragment.viewportWidth / width;
            }
         } else {
            scale = fragment.viewportHeight / height;
         }
      } else {
         scale = maxScale;
      }

      // A factor of exactly 1.0 is replaced by maxScale (2), e.g. a 1080-wide bitmap in a
      // 1080-wide viewport.
      float zoom = scale != 1.0F ? scale : maxScale;
      ((GestureImageView) fragment.binding.thumb).getController().getSettings().setDoubleTapZoom(zoom);
      // false lets Glide go on and set the bitmap on the target.
      return false;
   }

   @Override
   public final boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
      // false leaves Glide's normal error handling in place; zoom settings stay as loadImageUrl
      // set them.
      return false;
   }
}
