/*
 * One bill as returned by the bills endpoint, filled by Gson from keys equal to the field names;
 * amounts stay strings.
 */
package com.valvidor.driver.network.model;

public class BillItem {
    /**
     * An int, so the JSON value must be a number or numeric string, or Gson fails the whole
     * response.
     */
    private int id;
    private String ownerName;
    private String amount;
    private String origin;
    private String destination;
    private String company;
    private String tahvil;
    private String filePath;

    public int getId() {
        return id;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrigin() {
        return origin;
    }

    public String getDestination() {
        return destination;
    }

    public String getCompany() {
        return company;
    }

    public String getTahvil() {
        return tahvil;
    }

    public String getFilePath() {
        return filePath;
    }
}
