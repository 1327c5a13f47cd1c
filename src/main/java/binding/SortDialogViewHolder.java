package binding;

import android.view.View;

/**
 * View holder of the sort dialog (lydialog_sorting). The group-by and the PDF dialogs reuse it, so
 * its views are plain Views that each caller casts to what its layout holds.
 */
public final class SortDialogViewHolder {
    public final View root;
    public final View orderAscending;
    public final View orderDescending;
    public final View orderGroup;
    public final View sortGroup;
    public final View sortCount;
    public final View sortDateTaken;
    public final View sortLastModified;
    public final View sortName;
    public final View sortPath;
    public final View sortRandom;
    public final View sortSize;
    public final View dialogHolder;
    public final View scrollView;

    /**
     * The fourteen views are positional. The group-by and PDF dialogs fill slots by position, not
     * by slot name, so a change in order has to be made in every caller. Slots may be null where a
     * layout lacks the view.
     */
    public SortDialogViewHolder(View root, View orderAscending, View orderDescending, View orderGroup, View sortGroup, View sortCount, View sortDateTaken, View sortLastModified, View sortName, View sortPath, View sortRandom, View sortSize, View dialogHolder, View scrollView) {
        this.root = root;
        this.orderAscending = orderAscending;
        this.orderDescending = orderDescending;
        this.orderGroup = orderGroup;
        this.sortGroup = sortGroup;
        this.sortCount = sortCount;
        this.sortDateTaken = sortDateTaken;
        this.sortLastModified = sortLastModified;
        this.sortName = sortName;
        this.sortPath = sortPath;
        this.sortRandom = sortRandom;
        this.sortSize = sortSize;
        this.dialogHolder = dialogHolder;
        this.scrollView = scrollView;
    }
}
