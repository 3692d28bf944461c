package app.cache.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import ua.jalnedex.generalyuk.Altavio.AltavioActivity;
import ua.jalnedex.generalyuk.Altavio.AppTest;
import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.custom.views.SkiPassAddLayout;

/** The add form: dashes typed for the user, characters that cannot lead to a valid number refused. */
public class InputRulesTest extends AppTest {

    private static String type(EditText input, String keys) {
        for (char key : keys.toCharArray()) input.append(String.valueOf(key));
        return input.getText().toString();
    }

    @Test
    public void ticketAndCardNumbersAreShapedWhileTyping() {
        AltavioActivity activity = launch().get();
        activity.findViewById(R.id.skipass_list_add_btn).performClick();
        settle();
        SkiPassAddLayout form = activity.findViewById(R.id.skipass_add_skipass_layout);
        EditText input = activity.findViewById(R.id.skipass_number);

        assertEquals("01-2345-67-890", type(input, "01234567890"));
        assertEquals("01-2345-67-890", type(input, "a-"));
        assertEquals("01-2345-67-8901234567890123456", type(input, "1234567890123456789"));

        // Deleting a typed dash takes the digit before it too.
        input.setText("");
        assertEquals("01-", type(input, "01"));
        input.getText().delete(2, 3);
        assertEquals("0", input.getText().toString());

        // A number that cannot be complete is not sent.
        assertEquals("01-2345-", type(input, "12345"));
        activity.findViewById(R.id.skipass_list_add_btn).performClick();
        settle();
        assertEquals(activity.getString(R.string.skipass_number_wrong), String.valueOf(input.getError()));
        assertTrue(form.isExpanded());

        // Card mode: the text is cleared, the hint and the pattern change.
        ((CheckBox) activity.findViewById(R.id.carrier_ch_box)).setChecked(true);
        assertEquals("", input.getText().toString());
        assertEquals("XX-XXXXXXXXXXXXXXXXXXXX-X", input.getHint().toString());
        assertEquals("Enter the number of your card", ((TextView) activity.findViewById(R.id.text_info)).getText().toString());
        assertEquals("01-12345678901234567890-1", type(input, "011234567890123456789012"));
    }
}
