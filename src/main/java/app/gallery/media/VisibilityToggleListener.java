/*
 * Shows the input layout stored in the holder's sortGroup field while the watched button is
 * checked, and hides it with GONE otherwise, so the hidden field takes no space in the dialog.
 */
package app.gallery.media;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.textfield.TextInputLayout;

import binding.SortDialogViewHolder;

public final class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SortDialogViewHolder holder;

    public VisibilityToggleListener(SortDialogViewHolder sortDialogViewHolder) {
        this.holder = sortDialogViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The shared holder carries the PDF dialog's input layout here
        if (isChecked) {
            ((TextInputLayout) this.holder.sortGroup).setVisibility(View.VISIBLE);
        } else {
            ((TextInputLayout) this.holder.sortGroup).setVisibility(View.GONE);
        }
    }
}
