// Stand-in for RxBinding's TextViewAfterTextChangeEvent (com.jakewharton.rxbinding), which no registry here
// serves, under the obfuscated name the app's screens use: the text view whose text changed (a_5, the
// library's view()) and its text after the change.
package e.g.b.d;

import android.text.Editable;
import android.widget.TextView;

public final class a {

    public final TextView a_5;
    public final Editable editable;

    public a(TextView view, Editable editable) {
        this.a_5 = view;
        this.editable = editable;
    }
}
