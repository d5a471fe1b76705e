/*
 * One wallet transaction: amount, description and date, kept as the strings the server sends.
 */
package com.valvidor.driver.network.model;

public class TransactionItem {
    private String amount;
    private String description;
    private String date;

    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }
}
