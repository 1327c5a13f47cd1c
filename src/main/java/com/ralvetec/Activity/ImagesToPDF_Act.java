package com.ralvetec.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvetec.DataBase.Data_Media;
import com.ralvetec.R;

import java.util.ArrayList;

import app.gallery.FontSpinnerAdapter;
import app.gallery.RemovalController;
import app.gallery.media.CreatePdfClickListener;
import app.gallery.media.PdfCreateCallback;
import app.gallery.media.PreviewAdapter;
import app.gallery.media.VisibilityToggleListener;
import binding.SortDialogViewHolder;
import pdf.ProgressBarView;
import ui.BaseActivity;

/**
 * Images to PDF: the selected images as a page list (tap a page to remove it) and the create
 * dialog that starts CreatePdfTask, with a progress dialog while it runs.
 */
public class ImagesToPDF_Act extends BaseActivity {
    /**
     * These are static, and each onCreate replaces them, so they always refer to the latest
     * screen.
     */
    public static ArrayList<Data_Media> selectedItems;
    public static PdfCreateCallback pdfCallback;
    public static Dialog progressDialog;
    public static TextView progressText;
    public static ProgressBarView progressBar;
    public PreviewAdapter adapter;
    public RemovalController removalController;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_imagestopdf);
        // The opening screen must put the selection under "selectedList" as a Serializable
        // ArrayList of Data_Media.
        selectedItems = (ArrayList<Data_Media>) getIntent().getSerializableExtra("selectedList");
        pdfCallback = new PdfCreateCallback(this);
        adapter = new PreviewAdapter();
        adapter.inflater = getLayoutInflater();
        adapter.context = this;
        adapter.constraintSet = new ConstraintSet();
        // -1 asks the adapter for each page's own aspect ratio (with its EXIF orientation).
        adapter.ratioWidth = -1.0f;
        adapter.ratioHeight = -1.0f;
        // 4 dp in pixels, truncated, e.g. density 2.75 gives 11 px.
        adapter.margin = (int) (4 * getResources().getDisplayMetrics().density);
        // The controller and the adapter share this list. refresh fills the adapter from it before
        // the grid is attached.
        removalController = new RemovalController(selectedItems, adapter);
        adapter.controller = removalController;
        removalController.refresh();
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_createpdf).setOnClickListener(view -> showCreateDialog());
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.dialog_pdf_progress);
        // Back and outside taps do not close the progress dialog.
        progressDialog.setCancelable(false);
        progressText = progressDialog.findViewById(R.id.progress_text);
        progressBar = progressDialog.findViewById(R.id.progress_bar);
    }

    private Spinner spinner(View root, int id, int entries) {
        Spinner spinner = root.findViewById(id);
        spinner.setAdapter(new FontSpinnerAdapter(getResources().getStringArray(entries), this));
        return spinner;
    }

    public final AlertDialog showCreateDialog() {
        ScrollView root = (ScrollView) getLayoutInflater().inflate(R.layout.dialog_create_pdf, null, false);
        TextInputLayout nameLayout = root.findViewById(R.id.layout_filename);
        TextInputEditText name = root.findViewById(R.id.edit_filename);
        TextInputLayout passwordLayout = root.findViewById(R.id.layout_password);
        TextInputEditText password = root.findViewById(R.id.edit_password);
        LinearLayout holderLayout = root.findViewById(R.id.pdf_dialog_holder);
        // The sort dialog's holder carries this dialog's inputs: orderGroup/sortDateTaken are the
        // file name, sortGroup/sortCount the password.
        SortDialogViewHolder holder = new SortDialogViewHolder(root, null, null, nameLayout, passwordLayout, password, name, null, null, null, null, null, holderLayout, root);
        AppCompatCheckBox protect = root.findViewById(R.id.check_protect);
        // The check box shows or hides the password input through the holder slots.
        protect.setOnCheckedChangeListener(new VisibilityToggleListener(holder));
        Spinner pageOption = spinner(root, R.id.spinner_pageoption, R.array.pdf_page_options);
        Spinner pageSize = spinner(root, R.id.spinner_pagesize, R.array.pdf_page_sizes);
        Spinner orientation = spinner(root, R.id.spinner_orientation, R.array.pdf_orientations);
        Spinner quality = spinner(root, R.id.spinner_quality, R.array.pdf_qualities);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.AlertDialog).setTitle(R.string.create_pdf).setView(root)
                .setPositiveButton(R.string.ok, null).setNegativeButton(R.string.cancle, null).create();
        dialog.show();
        // Set after show() so that an empty name keeps the dialog open with its error.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new CreatePdfClickListener(this, holder, protect, pageOption, pageSize, orientation, quality, dialog));
        return dialog;
    }
}
