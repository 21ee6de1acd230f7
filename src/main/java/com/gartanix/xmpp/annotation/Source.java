/*
 * Client platform tags, upper case except MiniP, which keeps its mixed case as written.
 */
package com.gartanix.xmpp.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.SOURCE)
public @interface Source {
    String WEB = "WEB";
    String IOS = "IOS";
    String PC = "PC";
    String MAC = "MAC";
    String STB = "STB";
    String TV = "TV";
    String MiniP = "MiniP";
    String PHONE = "PHONE";
}
