/*
 * Runs the PDF export as an AsyncTask whose inputs are the public fields, set by the caller before
 * execute. onPreExecute shows ImagesToPDF_Act's progress dialog, and doInBackground builds and
 * saves the document, publishing a percentage after each page. onPostExecute hands the true/false
 * outcome to callback on the main thread. Spinner texts become table entries by their position in
 * the matching string array, so each array's order must follow SIZES, MARGINS and QUALITIES.
 */
package pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Environment;

import androidx.exifinterface.media.ExifInterface;

import com.ralvetec.Activity.ImagesToPDF_Act;
import com.ralvetec.R;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.gallery.media.PdfCreateCallback;

/**
 * Writes the images to one PDF file, one page per image, scaled to fit the chosen page size,
 * orientation and margin, as JPEG at the chosen quality, encrypted when a password is given.
 * Without an outputPath the file goes to the app's external files dir, Documents/<fileName>.pdf.
 */
public final class CreatePdfTask extends AsyncTask<Void, Float, Boolean> {
    public String outputPath;
    public ArrayList<String> imagePaths;
    public PdfCreateCallback callback;
    public Context context;
    public String fileName;
    public String password;
    public String pageOption;
    public String pageSize;
    public String pageOrientation;
    public String quality;

    /**
     * Indexed by position in R.array.pdf_page_sizes; an unmatched text picks index 0, A4.
     */
    private static final PDRectangle[] SIZES = {PDRectangle.A4, PDRectangle.LETTER, PDRectangle.LEGAL, PDRectangle.A3, PDRectangle.A5};
    /**
     * PDF user-space units of 1/72 inch: none, a quarter inch and half an inch on every side.
     */
    private static final float[] MARGINS = {0f, 18f, 36f};
    /**
     * JPEG quality factors from 0 to 1 passed to JPEGFactory.
     */
    private static final float[] QUALITIES = {0.95f, 0.75f, 0.5f};

    // Position of the spinner's text in its string array, or 0 when it is not there.
    private int indexOf(int arrayId, String entry) {
        // A string array with more entries than the table it indexes would give an index past that
        // table's end.
        return Math.max(0, Arrays.asList(context.getResources().getStringArray(arrayId)).indexOf(entry));
    }

    @Override
    protected void onPreExecute() {
        ImagesToPDF_Act.progressDialog.show();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // PDFBox-Android needs its resource loader set up before any document is built.
        PDFBoxResourceLoader.init(context.getApplicationContext());
        if (outputPath == null) {
            outputPath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
        }
        PDRectangle size = SIZES[indexOf(R.array.pdf_page_sizes, pageSize)];
        // Index 1 swaps the sides, e.g. A4 at about 595×842 points becomes 842×595.
        if (indexOf(R.array.pdf_orientations, pageOrientation) == 1) {
            size = new PDRectangle(size.getHeight(), size.getWidth());
        }
        float margin = MARGINS[indexOf(R.array.pdf_page_options, pageOption)];
        float jpegQuality = QUALITIES[indexOf(R.array.pdf_qualities, quality)];
        PDDocument document = new PDDocument();
        try {
            for (int i = 0; i < imagePaths.size(); i++) {
                String path = imagePaths.get(i);
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                // decodeFile ignores EXIF orientation, so the rotation is applied to the pixels,
                // e.g. 90 degrees turns a 4000×3000 bitmap into 3000×4000.
                int degrees = new ExifInterface(path).getRotationDegrees();
                if (degrees != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(degrees);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                PDPage page = new PDPage(size);
                document.addPage(page);
                PDImageXObject image = JPEGFactory.createFromImage(document, bitmap, jpegQuality);
                // The fit ratio inside the margins, e.g. A4 portrait with margin 36 and a 1000×500
                // image gives min(523/1000, 770/500) = 0.523, so 523×261.5; above 1 it enlarges
                // small images.
                float scale = Math.min((size.getWidth() - 2 * margin) / image.getWidth(), (size.getHeight() - 2 * margin) / image.getHeight());
                float width = image.getWidth() * scale, height = image.getHeight() * scale;
                PDPageContentStream content = new PDPageContentStream(document, page);
                // Centred on the page: for the example, x = (595 − 523) / 2 = 36 and y = (842 −
                // 261.5) / 2 ≈ 290.
                content.drawImage(image, (size.getWidth() - width) / 2, (size.getHeight() - height) / 2, width, height);
                content.close();
                // The page now holds its JPEG copy, so the decoded pixels are released before the
                // next image.
                bitmap.recycle();
                // Cumulative percentage, e.g. four images publish 25, 50, 75 and 100.
                publishProgress((i + 1) * 100f / imagePaths.size());
            }
            if (password != null) {
                // The same password serves as owner and user password with default permissions;
                // protect only records the policy, and the encryption is applied by save.
                StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, new AccessPermission());
                policy.setEncryptionKeyLength(128);
                document.protect(policy);
            }
            document.save(new File(outputPath, fileName + ".pdf"));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including an unreadable image whose decode yields null, makes the whole
            // export report false.
            return false;
        } finally {
            // Closing in finally frees the document on both outcomes; an error while closing is
            // swallowed so it cannot change the returned result.
            try {
                document.close();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void onProgressUpdate(Float... values) {
        // The text is rounded to a whole percent; ProgressBarView rounds the bar the same way.
        ImagesToPDF_Act.progressText.setText(Math.round(values[0]) + "%");
        ImagesToPDF_Act.progressBar.setProgress(values[0].floatValue());
    }

    @Override
    protected void onPostExecute(Boolean success) {
        callback.onPdfCreated(success);
    }
}
