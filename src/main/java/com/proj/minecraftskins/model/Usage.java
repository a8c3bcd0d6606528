/*
 * Serializable holder of a grid's how-to text; the no-argument form leaves the text null.
 */
package com.proj.minecraftskins.model;

import java.io.Serializable;

/**
 * The how-to text of a grid. Without one, the usage screen shows the app's default text.
 */
public class Usage implements Serializable {
    String text;

    public Usage() {
    }

    public Usage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
