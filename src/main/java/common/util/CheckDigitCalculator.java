package common.util;

/**
 * Builds the NFC card (carrier) number from its body and the check digit computed over it.
 */
public final class CheckDigitCalculator {

    private CheckDigitCalculator() {}

    /**
     * Appends the check digit to the number body, e.g. "0141220" and 7 give "01412207". The list
     * fragment then inserts the dashes ("01-41220-7").
     */
    public static String appendCheckDigit(String number, int checkDigit) {
        return number + checkDigit;
    }
}
