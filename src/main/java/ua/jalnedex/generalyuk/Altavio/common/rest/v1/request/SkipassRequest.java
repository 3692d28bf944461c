/*
 * Describes one ski pass lookup by a pass number, a carrier string, or both, which Gson serializes
 * as "number" and "carrier". getType works out which fields are usable, and getShortCarrier
 * derives a compact carrier value from the stored string.
 */
package ua.jalnedex.generalyuk.Altavio.common.rest.v1.request;

import com.google.gson.annotations.SerializedName;

public class SkipassRequest implements Request {
    public enum Type {
        FULL, NUMBER, CARRIER, INVALID
    }

    @SerializedName("number")
    public String mNumber;
    @SerializedName("carrier")
    public String mCarrier;

    public SkipassRequest() {}

    public SkipassRequest(String skipassNumber, String skipassExternalNumber) {
        mNumber = skipassNumber;
        mCarrier = skipassExternalNumber;
    }

    public String getCarrier() {
        return mCarrier;
    }

    public String getNumber() {
        return mNumber;
    }

    /**
     * Cuts the first three and the last two characters off the carrier and removes spaces.
     *
     * @return short carrier number, or "0" if the carrier is missing or too short
     */
    public String getShortCarrier() {
        // The carrier needs at least eight characters, so the trimmed middle keeps three or more.
        // Example: "ABC12 34XY" keeps indices 3 to 7, which is "12 34", and returns "1234";
        // replaceAll removes only space characters.
        if ((mCarrier == null) || (mCarrier.length() <= 7)) return "0";
        String smallNumber = mCarrier.substring(3, mCarrier.length() - 2);
        return smallNumber.replaceAll(" ", "");
    }

    public Type getType() {
        // A field counts only when it is non-null and non-empty. When both count, the type is
        // FULL; with only one, NUMBER is checked before CARRIER.
        if ((mCarrier != null) && (!mCarrier.isEmpty()) && (mNumber != null) && (!mNumber.isEmpty())) {
            return Type.FULL;
        }

        if ((mNumber != null) && (!mNumber.isEmpty())) {
            return Type.NUMBER;
        } else if ((mCarrier != null) && (!mCarrier.isEmpty())) {
            return Type.CARRIER;
        } else {
            return Type.INVALID;
        }
    }

    public void setCarrier(String externalNumber) {
        mCarrier = externalNumber;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SkipassRequest{");
        if (mNumber != null) {
            sb.append("number='").append(mNumber).append('\'');
        }
        if ((mNumber != null) && (mCarrier != null)) sb.append(", ");
        if (mCarrier != null) {
            sb.append("carrier='").append(mCarrier).append('\'');
        }
        sb.append('}');
        return sb.toString();
    }
}
