package core.app.common.util;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.widget.TextView;

import org.xml.sax.XMLReader;

/**
 * Lays out the lists of the backend's HTML steps, which {@link Html} leaves as run-on text: each
 * {@code <li>} starts a line with a bullet (or its number in an {@code <ol>}).
 */
public class HtmlLinkHandler implements Html.TagHandler {

    public final Context context;
    public final TextView textView;
    /** The number of the next item of the ordered list being read; 0 outside one. */
    private int nextNumber;

    public HtmlLinkHandler(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("ol")) {
            nextNumber = opening ? 1 : 0;
        } else if (tag.equalsIgnoreCase("li") && opening) {
            if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                output.append('\n');
            }
            output.append(nextNumber > 0 ? (nextNumber++) + ". " : "\u2022 ");
        }
    }
}
