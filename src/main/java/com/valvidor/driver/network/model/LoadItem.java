/*
 * One load as returned by the loads endpoint: route, goods, dates, prices, company, and sender and
 * receiver details, all filled by Gson from JSON keys equal to the field names. Only id is
 * numeric. Prices and weights stay strings, and the caller formats them for display. Implementing
 * Serializable lets a load travel in an Intent or Bundle extra, which works because every field is
 * a String or an int.
 */
package com.valvidor.driver.network.model;

import java.io.Serializable;

public class LoadItem implements Serializable {
    /**
     * Sent back as id_load when offering on or withdrawing from this load.
     */
    private int id;
    private String origin;
    private String destination;
    private String cargo;
    private String weight;
    private String bargir;
    private String packaging;
    private String category;
    private String loadDate;
    private String unloadDate;
    /**
     * The listed fare as a string, passed to formatMoney for display.
     */
    private String price;
    /**
     * Null or empty when the driver has made no offer; LoadsFragment hides the offer layout in
     * both cases.
     */
    private String driverPrice;
    private String company;
    private String value;
    private String traffic;
    private String extra;
    private String rent;
    private String rate;
    private String ownerName;
    private String sender;
    private String senderPhone;
    private String receiver;
    private String receiverPhone;
    private String companyAddress;
    private String companyPhone;

    public int getId() {
        return id;
    }

    public String getOrigin() {
        return origin;
    }

    public String getDestination() {
        return destination;
    }

    public String getCargo() {
        return cargo;
    }

    public String getWeight() {
        return weight;
    }

    public String getBargir() {
        return bargir;
    }

    public String getPackaging() {
        return packaging;
    }

    public String getCategory() {
        return category;
    }

    public String getLoadDate() {
        return loadDate;
    }

    public String getUnloadDate() {
        return unloadDate;
    }

    public String getPrice() {
        return price;
    }

    public String getDriverPrice() {
        return driverPrice;
    }

    public String getCompany() {
        return company;
    }

    public String getValue() {
        return value;
    }

    public String getTraffic() {
        return traffic;
    }

    public String getExtra() {
        return extra;
    }

    public String getRent() {
        return rent;
    }

    public String getRate() {
        return rate;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getSender() {
        return sender;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }
}
