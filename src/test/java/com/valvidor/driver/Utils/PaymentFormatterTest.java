/*
 * Checks PaymentFormatter's text helpers with fixed inputs and outputs, no device needed: digit
 * grouping, rounding, the currency suffix, trimming and cutting, date reformatting and account
 * grouping.
 */
package com.valvidor.driver.Utils;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.Test;

public class PaymentFormatterTest {
    private final PaymentFormatter formatter = new PaymentFormatter();

    @Test
    public void numbersGetSeparatorsRoundingAndCurrency() {
        assertEquals("100,000", formatter.addSeparators("100000"));
        assertEquals("-1,234,567.25", formatter.addSeparators("-1234567.25"));
        assertEquals("1,000", formatter.addSeparators("1,000"));
        assertEquals("", formatter.addSeparators(null));
        // The separator is stripped before rounding, and 1500.5 at 0 decimals rounds half up to
        // 1501.
        assertEquals("1501", formatter.roundAmount("1,500.5", 0));
        assertEquals("2.35", formatter.roundAmount("2.345", 2));
        // Text that is not a number comes back unchanged instead of throwing.
        assertEquals("نامعلوم", formatter.roundAmount("نامعلوم", 0));
        assertEquals("1,100,000 ریال", formatter.formatMoney("1100000"));
        assertEquals("150,000 ریال", formatter.formatAmount("150000.0"));
        assertEquals("1000000", formatter.stripSeparators("1,000,000"));
    }

    @Test
    public void textsAreTrimmedCutAndReformatted() {
        assertEquals("پرداخت کرایه", formatter.formatDescription("  پرداخت کرایه ", 0));
        assertEquals("پرداخت", formatter.formatDescription("پرداخت کرایه", 6));
        assertEquals("1402/05/12", formatter.formatDate("1402-05-12"));
        TimeZone zone = TimeZone.getDefault();
        // The epoch-seconds input is formatted in the default zone, so UTC is pinned for a fixed
        // result and restored in finally for the other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // 1700000000 seconds is 2023-11-14 22:13:20 UTC, shown to the minute.
            assertEquals("2023/11/14 22:13", formatter.formatDate("1700000000"));
        } finally {
            TimeZone.setDefault(zone);
        }
        // Mixed spaces and dashes are regrouped into four-digit blocks joined by dashes.
        assertEquals("6037-9912-3456-7890", formatter.formatAccount("6037 9912-3456 7890"));
    }
}
