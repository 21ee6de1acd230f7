/*
 * Serializable wrapper around one string, vStreamProperty. It is set through the only constructor
 * or the setter, and toString echoes it.
 */
package com.gartanix.xmpp.entity.SRS;

import java.io.Serializable;

public class StreamProperty implements Serializable {
    private String vStreamProperty;

    /**
     * There is no no-arg constructor, so every creation site must supply the value.
     */
    public StreamProperty(String vStreamProperty) {
        this.vStreamProperty = vStreamProperty;
    }

    public String getvStreamProperty() {
        return vStreamProperty;
    }

    public void setvStreamProperty(String vStreamProperty) {
        this.vStreamProperty = vStreamProperty;
    }

    @Override
    public String toString() {
        return "StreamProperty{" +
                "vStreamProperty='" + vStreamProperty + '\'' +
                '}';
    }
}
