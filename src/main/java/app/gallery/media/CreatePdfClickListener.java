/*
 * Handles the create button of the images-to-PDF dialog: it checks the file name, gathers the
 * selected image paths and chosen options into a CreatePdfTask, starts it and closes the dialog.
 * Inputs are read from a SortDialogViewHolder whose fields hold the PDF dialog's text fields, and
 * the task is given the activity's PdfCreateCallback.
 */
package app.gallery.media;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.ralvetec.Activity.ImagesToPDF_Act;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import binding.SortDialogViewHolder;
import pdf.CreatePdfTask;

public final class CreatePdfClickListener implements View.OnClickListener {
    public final AppCompatCheckBox protect;
    public final ImagesToPDF_Act activity;
    public final Spinner PageOption;
    public final SortDialogViewHolder holder;
    public final Spinner PageOrientaion;
    public final Spinner PageSize;
    public final Spinner Quality;
    public final Dialog dialog;

    public CreatePdfClickListener(ImagesToPDF_Act imagesToPDF_Act, SortDialogViewHolder sortDialogViewHolder, AppCompatCheckBox appCompatCheckBox, Spinner pageOption, Spinner pageSize, Spinner pageOrientation, Spinner quality, Dialog dialog) {
        this.activity = imagesToPDF_Act;
        this.holder = sortDialogViewHolder;
        this.protect = appCompatCheckBox;
        this.PageOption = pageOption;
        this.PageSize = pageSize;
        this.PageOrientaion = pageOrientation;
        this.Quality = quality;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The shared holder carries the PDF dialog's inputs here
        String fileName = ((TextInputEditText) this.holder.sortDateTaken).getText().toString();
        // An empty name keeps the dialog open and shows the error on the layout stored in
        // orderGroup. A non-empty name first clears any earlier error there.
        if (!fileName.equals("")) {
            ((TextInputLayout) this.holder.orderGroup).setError(null);
            ((TextInputLayout) this.holder.orderGroup).setErrorEnabled(false);
            ArrayList paths = new ArrayList();
            // Paths are copied into a new list at click time, in the order of the activity's
            // static selection list.
            for (int i = 0; i < ImagesToPDF_Act.selectedItems.size(); i++) {
                paths.add(ImagesToPDF_Act.selectedItems.get(i).path);
            }
            ImagesToPDF_Act imagesToPDF_Act = this.activity;
            PdfCreateCallback pdfCreateCallback = imagesToPDF_Act.pdfCallback;
            CreatePdfTask createPdfTask = new CreatePdfTask();
            createPdfTask.outputPath = null;
            createPdfTask.imagePaths = paths;
            createPdfTask.callback = pdfCreateCallback;
            createPdfTask.context = imagesToPDF_Act;
            createPdfTask.fileName = fileName;
            // The password field stored in sortCount is read only while the protect checkbox is
            // checked; otherwise the task's password is left unset.
            if (this.protect.isChecked()) {
                createPdfTask.password = ((TextInputEditText) this.holder.sortCount).getText().toString();
            }
            createPdfTask.pageOption = this.PageOption.getSelectedItem().toString();
            createPdfTask.pageSize = this.PageSize.getSelectedItem().toString();
            createPdfTask.pageOrientation = this.PageOrientaion.getSelectedItem().toString();
            createPdfTask.quality = this.Quality.getSelectedItem().toString();
            // The task is started before the dialog is dismissed, and every option reaches it as
            // the selected spinner item's text.
            createPdfTask.execute(new Void[0]);
            this.dialog.dismiss();
            return;
        }
        ((TextInputLayout) this.holder.orderGroup).setError("File name should not be empty");
    }
}
