/*
 * One slider entry, holding only its image path from the sliders endpoint.
 */
package com.valvidor.driver.network.model;

public class SliderItem {
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }
}
