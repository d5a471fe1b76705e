/*
 * A vehicle type as the server lists it: numeric id and name.
 */
package com.valvidor.driver.network.model;

public class BargirItem {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
