/*
 * An RxJava Consumer that is fed the text changes of one part of a date field. Each change is
 * handed to the fragment's FieldController.applyDate, which does the conversion, together with all
 * three part layouts, the server DateTimeFormatter and the field's UIComponent. The consumer keeps
 * nothing but these final references.
 */
package core.app.feature.paybills.view.form.listener;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.domain.model.UIComponent;
import com.ixmemex.ui.paybills.view.fragment.impl.PayBillsFragment;

import org.joda.time.format.DateTimeFormatter;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Turns the day, month and year a date field shows into the server's date whenever one of them changes.
 */
public class DateInputConsumer implements Consumer<CharSequence> {

    public final PayBillsFragment.FieldController controller;
    public final TextInputLayout day;
    public final TextInputLayout month;
    public final TextInputLayout year;
    public final DateTimeFormatter serverFormat;
    public final UIComponent component;

    public DateInputConsumer(PayBillsFragment.FieldController controller, TextInputLayout day, TextInputLayout month,
            TextInputLayout year, DateTimeFormatter serverFormat, UIComponent component) {
        this.controller = controller;
        this.day = day;
        this.month = month;
        this.year = year;
        this.serverFormat = serverFormat;
        this.component = component;
    }

    @Override
    public void accept(CharSequence text) throws Throwable {
        // The changed text is passed on as well, so applyDate sees the new value of whichever part
        // fired.
        controller.applyDate(day, month, year, serverFormat, component, text);
    }
}
