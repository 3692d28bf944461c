/*
 * Checks how SkipassRequest picks its Type from a skipass number and a carrier string, and how it
 * shortens the carrier.
 */
package ua.jalnedex.generalyuk.Altavio.common.rest.v1.request;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.request.SkipassRequest.Type;

public class SkipassRequestTest {

    @Test
    public void typeFollowsWhichNumbersAreGiven() {
        // An empty string counts as missing, like null: both give FULL, only the number gives
        // NUMBER, only the carrier gives CARRIER, and neither gives INVALID, as does the
        // no-argument constructor.
        assertEquals(Type.FULL, new SkipassRequest("01-2345-67-890", "01-12345678901234567890-1").getType());
        assertEquals(Type.NUMBER, new SkipassRequest("01-2345-67-890", null).getType());
        assertEquals(Type.NUMBER, new SkipassRequest("01-2345-67-890", "").getType());
        assertEquals(Type.CARRIER, new SkipassRequest(null, "01-12345678901234567890-1").getType());
        assertEquals(Type.CARRIER, new SkipassRequest("", "01-12345678901234567890-1").getType());
        assertEquals(Type.INVALID, new SkipassRequest("", null).getType());
        assertEquals(Type.INVALID, new SkipassRequest().getType());
    }

    @Test
    public void shortCarrierDropsPrefixCheckDigitAndSpaces() {
        // Only the digits between the first and last dash are expected, with spaces removed, so
        // "01-12 34-5" gives "1234"; a two-digit middle such as "34", or no carrier at all, gives
        // "0".
        assertEquals("12345678901234567890", new SkipassRequest(null, "01-12345678901234567890-1").getShortCarrier());
        assertEquals("1234", new SkipassRequest(null, "01-12 34-5").getShortCarrier());
        assertEquals("345", new SkipassRequest(null, "01-345-6").getShortCarrier());
        assertEquals("0", new SkipassRequest(null, "01-34-5").getShortCarrier());
        assertEquals("0", new SkipassRequest("01-2345-67-890", null).getShortCarrier());
    }
}
