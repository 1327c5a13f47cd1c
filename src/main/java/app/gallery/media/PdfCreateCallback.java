/*
 * Reports the end of PDF creation to the images-to-PDF activity. The progress dialog is closed and
 * its text and bar are reset to zero either way, then a toast reports success or failure. Only
 * success finishes the activity; failure leaves it open.
 */
package app.gallery.media;

import android.widget.Toast;

import com.ralvetec.Activity.ImagesToPDF_Act;

public final class PdfCreateCallback {
    public final ImagesToPDF_Act activity;

    public PdfCreateCallback(ImagesToPDF_Act imagesToPDF_Act) {
        this.activity = imagesToPDF_Act;
    }

    public final void onPdfCreated(boolean success) {
        Boolean result = success;
        ImagesToPDF_Act imagesToPDF_Act = this.activity;
        imagesToPDF_Act.progressDialog.dismiss();
        imagesToPDF_Act.progressText.setText("0%");
        imagesToPDF_Act.progressBar.setProgress(0.0f);
        if (!result.booleanValue()) {
            Toast.makeText(imagesToPDF_Act.getApplicationContext(), "Pdf create failed!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(imagesToPDF_Act.getApplicationContext(), "PDF create successfully.", Toast.LENGTH_SHORT).show();
            imagesToPDF_Act.finish();
        }
    }
}
