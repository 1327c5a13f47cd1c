/*
 * Runs the images-to-PDF screen under Robolectric with real JPEG files made in a temporary folder.
 * image() writes a file and wraps it in a Data_Media, start() passes the list as the
 * "selectedList" extra, openDialog() clicks the create button and fills in a name, and create()
 * confirms and polls until the activity finishes. Resulting PDFs are read back with PdfBox to
 * check page count and encryption. The activity's static selectedItems and progressDialog are
 * inspected directly.
 */
package com.ralvetec.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.ralvetec.DataBase.Data_Media;
import com.ralvetec.R;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import app.gallery.media.PreviewViewHolder;

/** Pages from the selected images, remove a page, create the PDF. */
@RunWith(RobolectricTestRunner.class)
public class ImagesToPdfActTest {
    /**
     * Gives each test a fresh folder, removed afterwards, for the generated images and nothing
     * else.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // A JPEG of w x h pixels with the given EXIF orientation (0: none).
    private Data_Media image(String name, int w, int h, int orientation) throws Exception {
        // Only the pixel size and the EXIF tag matter to the screen; the new image is all black.
        File file = tmp.newFile(name + ".jpg");
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", file);
        // Orientation 0 writes no tag at all, so the file carries no EXIF orientation.
        if (orientation != 0) {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
            exif.saveAttributes();
        }
        // The path and parent folder are real and the size is the file's length; the remaining
        // constructor values are passed as they stand.
        return new Data_Media("1", name + ".jpg", file.getAbsolutePath(), tmp.getRoot().getPath(), file.length(), 0, 0, 1, 0, false);
    }

    private ImagesToPDF_Act start(Data_Media... media) {
        ArrayList<Data_Media> list = new ArrayList<>();
        for (Data_Media m : media) list.add(m);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagesToPDF_Act.class).putExtra("selectedList", list);
        ImagesToPDF_Act act = Robolectric.buildActivity(ImagesToPDF_Act.class, intent).setup().get();
        // Idling lets work posted during setup finish before the test reads views or lists.
        shadowOf(Looper.getMainLooper()).idle();
        return act;
    }

    private AlertDialog openDialog(ImagesToPDF_Act act, String name) {
        act.findViewById(R.id.btn_createpdf).performClick();
        // Assumes the click shows an androidx AlertDialog and that it is the latest dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_filename)).setText(name);
        return dialog;
    }

    // Presses Create and waits for the background task to report.
    private File create(ImagesToPDF_Act act, AlertDialog dialog, String name) throws Exception {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The PDF is written off the main thread, so this polls up to 200 rounds of 50 ms (about
        // 10 s), idling the main looper each round so the completion callback can run and finish
        // the activity.
        for (int i = 0; i < 200 && !act.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(act.isFinishing());
        assertEquals("PDF create successfully.", ShadowToast.getTextOfLatestToast());
        // The file is expected in the app's external Documents folder, named after the entered
        // name plus ".pdf", for example "album.pdf".
        return new File(act.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), name + ".pdf");
    }

    @Test
    public void createsProtectedPdfWithOnePagePerImage() throws Exception {
        ImagesToPDF_Act act = start(image("a", 40, 20, 0), image("b", 20, 40, 0), image("c", 30, 30, 0));
        AlertDialog dialog = openDialog(act, "album");
        ((CheckBox) dialog.findViewById(R.id.check_protect)).setChecked(true);
        // Checking the protect box must reveal the password field.
        assertTrue(dialog.findViewById(R.id.layout_password).isShown());
        ((EditText) dialog.findViewById(R.id.edit_password)).setText("secret");
        File pdf = create(act, dialog, "album");
        assertTrue(pdf.exists());
        // Loading without a password must throw InvalidPasswordException; fail() runs only if the
        // file opens.
        try {
            PDDocument.load(pdf).close();
            fail("opened without the password");
        } catch (InvalidPasswordException expected) {
        }
        // With the password the document opens, is marked encrypted and has one page per image,
        // three here.
        try (PDDocument doc = PDDocument.load(pdf, "secret")) {
            assertTrue(doc.isEncrypted());
            assertEquals(3, doc.getNumberOfPages());
        }
    }

    @Test
    public void emptyNameKeepsDialogOpenWithError() throws Exception {
        ImagesToPDF_Act act = start(image("a", 40, 20, 0));
        AlertDialog dialog = openDialog(act, "");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals("File name should not be empty", ((TextInputLayout) dialog.findViewById(R.id.layout_filename)).getError().toString());
        // An empty name refuses creation before any work starts, so the static progress dialog is
        // never shown.
        assertFalse(ImagesToPDF_Act.progressDialog.isShowing());
    }

    @Test
    public void removedPageIsLeftOutOfThePdf() throws Exception {
        Data_Media a = image("a", 40, 20, 0), b = image("b", 20, 40, 0), c = image("c", 30, 30, 0);
        ImagesToPDF_Act act = start(a, b, c);
        RecyclerView list = act.findViewById(R.id.recyclerview);
        // A row not yet bound to a position removes nothing.
        list.getAdapter().createViewHolder(list, 0).itemView.performClick();
        assertEquals(3, list.getAdapter().getItemCount());
        // Clicking the row at position 1 removes b, so c moves up to index 1 in the static
        // selectedItems list.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(c.path, ImagesToPDF_Act.selectedItems.get(1).path);
        // Without the protect box the PDF is unencrypted and holds only the two remaining pages.
        File pdf = create(act, openDialog(act, "two"), "two");
        try (PDDocument doc = PDDocument.load(pdf)) {
            assertFalse(doc.isEncrypted());
            assertEquals(2, doc.getNumberOfPages());
        }
    }

    // Orientations 5-8 are quarter turns (the page shows height:width); 3 is a half turn.
    @Test
    public void pageAspectFollowsExifOrientation() throws Exception {
        int[] orientations = {1, 3, 5, 6, 7, 8};
        Data_Media[] media = new Data_Media[orientations.length];
        // Every image is 40 x 20 pixels; only the orientation tag differs.
        for (int i = 0; i < media.length; i++) media[i] = image("o" + i, 40, 20, orientations[i]);
        ImagesToPDF_Act act = start(media);
        RecyclerView list = act.findViewById(R.id.recyclerview);
        for (int i = 0; i < media.length; i++) {
            // Holders are created and bound by hand, so each position is checked whether or not it
            // is on screen.
            PreviewViewHolder holder = (PreviewViewHolder) list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            String ratio = ((ConstraintLayout.LayoutParams) holder.binding.cardViewThumb.getLayoutParams()).dimensionRatio;
            // For example orientation 6 expects the ratio "20:40", while 1 and 3 keep "40:20".
            assertEquals("orientation " + orientations[i], orientations[i] >= 5 ? "20:40" : "40:20", ratio);
        }
    }
}
