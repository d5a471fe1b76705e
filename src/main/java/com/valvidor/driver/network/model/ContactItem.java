/*
 * Contact details from the contact_us endpoint: address, email, phone, card number, name and an
 * extra note, all strings filled by Gson.
 */
package com.valvidor.driver.network.model;

public class ContactItem {
    private String address;
    private String email;
    private String phone;
    private String extra;
    private String cardNumber;
    private String name;

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getExtra() {
        return extra;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getName() {
        return name;
    }
}
