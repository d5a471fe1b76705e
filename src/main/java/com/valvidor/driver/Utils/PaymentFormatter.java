package com.valvidor.driver.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats amounts, texts and card numbers for display.
 */
public class PaymentFormatter {

    /**
     * "1500000" -> "1,500,000". A sign and a decimal part are kept as they are.
     */
    public String addSeparators(String number) {
        if (number == null) {
            return "";
        }
        String text = stripSeparators(number).trim();
        String sign = "";
        if (text.startsWith("-")) {
            sign = "-";
            text = text.substring(1);
        }
        String fraction = "";
        int dot = text.indexOf('.');
        if (dot >= 0) {
            fraction = text.substring(dot);
            text = text.substring(0, dot);
        }
        StringBuilder builder = new StringBuilder(text);
        for (int i = builder.length() - 3; i > 0; i -= 3) {
            builder.insert(i, ',');
        }
        return sign + builder + fraction;
    }

    /**
     * "1500.75" with 0 decimals -> "1501". A text that is not a number comes back unchanged.
     */
    public String roundAmount(String amount, int decimals) {
        try {
            return new BigDecimal(stripSeparators(amount).trim()).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return amount;
        }
    }

    /**
     * "1500000" -> "1,500,000 ریال".
     */
    public String formatMoney(String amount) {
        return addSeparators(amount) + " ریال";
    }

    /**
     * The paid amount of the payment result link, rounded to rials: "150000.0" -> "150,000 ریال".
     */
    public String formatAmount(String amount) {
        return formatMoney(roundAmount(amount, 0));
    }

    /**
     * Trims the description; a maxLength above 0 cuts it to that many characters.
     */
    public String formatDescription(String description, int maxLength) {
        String text = description.trim();
        if (maxLength > 0 && text.length() > maxLength) {
            text = text.substring(0, maxLength);
        }
        return text;
    }

    /**
     * A unix time in seconds ("1700000000") -> "yyyy/MM/dd HH:mm"; any other date text gets '/'
     * instead of '-' ("1402-05-12" -> "1402/05/12").
     */
    public String formatDate(String date) {
        String text = date.trim();
        if (text.matches("\\d{9,10}")) {
            return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(Long.parseLong(text) * 1000));
        }
        return text.replace('-', '/');
    }

    /**
     * "6037991234567890" -> "6037-9912-3456-7890".
     */
    public String formatAccount(String account) {
        String digits = account.replace(" ", "").replace("-", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                builder.append('-');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }

    /**
     * "1,000,000" -> "1000000".
     */
    public String stripSeparators(String amount) {
        return amount.replace(",", "");
    }
}
