/*
 * Groups the PIN dialog's views in final fields that the constructor sets once and nothing in the
 * class changes.
 */
package pinui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of dialog_set_pin. */
public final class PinLayoutBinding {
    public final LinearLayout root;
    /**
     * pin0 to pin9 are ten separate fields rather than an array, so code that wires the digit keys
     * must name each one; pinClear sits alongside them.
     */
    public final TextView pin0, pin1, pin2, pin3, pin4, pin5, pin6, pin7, pin8, pin9, pinClear;
    /**
     * currentPin is a TextView apart from the keys and title, so the entered digits can be shown
     * without touching the title.
     */
    public final TextView currentPin;
    public final TextView title;
    public final ImageView pinOk;

    public PinLayoutBinding(LinearLayout root, TextView pin0, TextView pin1, TextView pin2, TextView pin3,
            TextView pin4, TextView pin5, TextView pin6, TextView pin7, TextView pin8, TextView pin9,
            TextView pinClear, TextView currentPin, TextView title, ImageView pinOk) {
        this.root = root;
        this.pin0 = pin0;
        this.pin1 = pin1;
        this.pin2 = pin2;
        this.pin3 = pin3;
        this.pin4 = pin4;
        this.pin5 = pin5;
        this.pin6 = pin6;
        this.pin7 = pin7;
        this.pin8 = pin8;
        this.pin9 = pin9;
        this.pinClear = pinClear;
        this.currentPin = currentPin;
        this.title = title;
        this.pinOk = pinOk;
    }
}
