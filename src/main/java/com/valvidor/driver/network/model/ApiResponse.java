/*
 * One envelope for every list or object answer. Gson fills only the fields whose JSON keys match
 * the field names and leaves the rest null, so a caller reads just the getter for its endpoint and
 * checks it for null.
 */
package com.valvidor.driver.network.model;

import java.util.List;

public class ApiResponse {
    private List<ContactItem> contact;
    private List<LoadItem> loads;
    private List<BargirItem> bargirs;
    private List<BillItem> bills;
    private List<SliderItem> sliders;
    private List<TransactionItem> transactions;
    /**
     * Kept as the string the server sends.
     */
    private String balance;
    private User user;

    public List<ContactItem> getContactList() {
        return contact;
    }

    public List<LoadItem> getLoadList() {
        return loads;
    }

    public List<BargirItem> getBargirs() {
        return bargirs;
    }

    public List<BillItem> getBillList() {
        return bills;
    }

    public List<SliderItem> getSliderList() {
        return sliders;
    }

    public List<TransactionItem> getTransactionList() {
        return transactions;
    }

    public String getBalance() {
        return balance;
    }

    public User getUser() {
        return user;
    }
}
