/*
 * The signed-in driver as Gson reads it; the fragments send apiKey with their requests.
 */
package com.valvidor.driver.network.model;

public class User {
    public String id;
    public String apiKey;
    public int profileStatus;
    public int verificationId;
    public String name;
    public String family;
    public String phone;
    public String plak;
    public String bargir;
}
