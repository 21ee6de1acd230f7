/*
 * Single-field body for stream property reports; it does not implement Serializable, which causes
 * no problem here because ConfInfo keeps only its JSON text, and Gson uses vStreamProperty as the
 * key.
 */
package com.gartanix.xmpp.entity.Many.option.message;

public class RequestReportVstreamSrsPropertyBody {
    private String vStreamProperty;

    public String getvStreamProperty() {
        return vStreamProperty;
    }

    public void setvStreamProperty(String vStreamProperty) {
        this.vStreamProperty = vStreamProperty;
    }

    public RequestReportVstreamSrsPropertyBody(String vStreamProperty) {
        this.vStreamProperty = vStreamProperty;
    }

    @Override
    public String toString() {
        return "RequestReportVstreamSrsPropertyBody{" +
                "vStreamProperty='" + vStreamProperty + '\'' +
                '}';
    }
}
