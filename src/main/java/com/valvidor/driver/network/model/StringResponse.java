/*
 * A single-result answer; LoadsFragment treats the result "done" as success.
 */
package com.valvidor.driver.network.model;

public class StringResponse {
    private String result;

    public String getResult() {
        return result;
    }
}
