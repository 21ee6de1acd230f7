/*
 * Serializable description of a stream as width, height and type strings. equals and hashCode
 * cover all three fields, while equalsWH compares only the two dimensions.
 */
package com.gartanix.xmpp.entity.SRS.notify;

import java.io.Serializable;
import java.util.Objects;

public class VStreamProperty implements Serializable {
    private String height ;	//height. eg:360
    private String width ;	//width. eg:640
    private String Stype ;	//Stype.eg:video

    public VStreamProperty() {

    }
    /**
     * The arguments come in width, height, type order, which is not the order of the field
     * declarations. Swapping width and height at a call site would compile without error.
     */
    public VStreamProperty(String width, String height, String stype) {
        this.height = height;
        this.width = width;
        Stype = stype;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getStype() {
        return Stype;
    }

    public void setStype(String stype) {
        Stype = stype;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means an instance of a subclass is never equal to a plain
        // VStreamProperty.
        if (o == null || getClass() != o.getClass()) return false;
        VStreamProperty that = (VStreamProperty) o;
        return Objects.equals(height, that.height) &&
                Objects.equals(width, that.width) &&
                Objects.equals(Stype, that.Stype);
    }

    /**
     * Ignores Stype. For example, 640x360 "video" compared with 640x360 "screen" gives equals
     * false and equalsWH true. hashCode still includes Stype, so two objects equal by this test
     * can hash differently in hashed collections.
     */
    public boolean equalsWH(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VStreamProperty that = (VStreamProperty) o;
        return Objects.equals(height, that.height) &&
                Objects.equals(width, that.width) ;
    }

    @Override
    public int hashCode() {
        return Objects.hash(height, width, Stype);
    }

    @Override
    public String toString() {
        return "VStreamProperty{" +
                "height='" + height + '\'' +
                ", width='" + width + '\'' +
                ", Stype='" + Stype + '\'' +
                '}';
    }
}
