/*
 * Input filter that accepts an edit only while the text it would produce matches the compiled
 * pattern or could still grow into a match.
 */
package app.cache.key;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternInputFilter implements InputFilter {
    public final Pattern pattern;

    public PatternInputFilter(final String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    @Override
    public CharSequence filter(final CharSequence source,
                               final int start,
                               final int end,
                               final Spanned dest,
                               final int dstart,
                               final int dend) {
        final String resultingTxt = dest.subSequence(0, dstart)
                .toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length()).toString();

        final Matcher matcher = pattern.matcher(resultingTxt);

        // hitEnd is true when matching ran out of input, so a valid prefix passes: with the
        // pattern \d{3}, "12" is kept and "1a" is rejected. Returning "" drops the edit; null
        // keeps it.
        if (!matcher.matches() && !matcher.hitEnd()) {
            return "";
        }
        return null;
    }

}
