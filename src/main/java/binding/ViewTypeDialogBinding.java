package binding;

import android.view.View;

/**
 * View binding of the view-type dialog (lydialog_viewtype): root, radio group, dialog holder, the
 * grid option and the list option.
 */
public final class ViewTypeDialogBinding {
    public final int kind;
    public final View root;
    public final View radioGroup;
    public final View dialogHolder;
    public final View typeGrid;
    public final View typeList;

    /**
     * Arguments are positional. Swapping typeGrid and typeList would swap what the two options do.
     */
    public ViewTypeDialogBinding(View root, View radioGroup, View dialogHolder, View scrollView, View typeGrid, View typeList, int kind) {
        this.kind = kind;
        this.root = root;
        this.radioGroup = radioGroup;
        this.dialogHolder = dialogHolder;
        this.typeGrid = typeGrid;
        this.typeList = typeList;
    }
}
