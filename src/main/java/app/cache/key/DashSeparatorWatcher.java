/*
 * Appends a dash to the watched text as the user types past fixed positions. Backspace over a dash
 * also removes the character before it, and the checkbox selects which set of positions applies.
 */
package app.cache.key;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.TextView;

public class DashSeparatorWatcher implements TextWatcher
{
    public final TextView textView;

    public final CheckBox checkBox;

    public DashSeparatorWatcher(final TextView textView, final CheckBox checkBox)
    {
        this.textView = textView;
        this.checkBox = checkBox;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after)
    {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count)
    {
        // Because && binds tighter than ||, unchecked uses positions 1, 6 and 9, and checked uses
        // 1 and 22. Typing "B" at the end of "A" gives start 1 and before 0, so the text becomes
        // "AB-". The appended dash then reports start 2, which is not a trigger position, so it
        // does not re-trigger.
        if(((start == 1 && before == 0) || (start == 6 && before == 0) ||
            (start == 9 && before == 0)) && !checkBox.isChecked() ||
           ((start == 1 && before == 0) || (start == 22 && before == 0)) && checkBox.isChecked())
        {
            textView.append("-");
        }

        // Backspacing the dash in "AB-" reports start 2 and before 1, so the dispatched key also
        // removes "B".
        if(((start == 2 && before == 1) || (start == 7 && before == 1) ||
            (start == 10 && before == 1)) && !checkBox.isChecked() ||
           ((start == 2 && before == 1) || (start == 23 && before == 1)) && checkBox.isChecked())
        {
            // Simulates a delete key press to remove the separator as well
            final KeyEvent event = new KeyEvent(0, 67);
            textView.dispatchKeyEvent(event);
        }
    }

    @Override
    public void afterTextChanged(final Editable s)
    {
    }
}
