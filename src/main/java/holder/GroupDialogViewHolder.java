/*
 * Holds the date-format dialog's root, scroll view, holder, radio group and eight date options as
 * untyped Object fields, so each one must be cast before use.
 */
package holder;

/** Views of the date-format dialog (lydialog_changedateformat). */
public final class GroupDialogViewHolder {
    public Object root;
    public Object scrollView;
    public Object dialogHolder;
    public Object radioGroup;
    public Object dateOne;
    public Object dateTwo;
    public Object dateThree;
    public Object dateFour;
    public Object dateFive;
    public Object dateSix;
    public Object dateSeven;
    public Object dateEight;
}
