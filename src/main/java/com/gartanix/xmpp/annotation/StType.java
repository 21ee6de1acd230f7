/*
 * Sender stream type codes: normal for a meeting without sharing, or one screen-sharing code per
 * sharing platform.
 */
package com.gartanix.xmpp.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 发送端流媒体类型
 */
@Retention( RetentionPolicy.SOURCE)
public @interface StType {
    String NORMAL = "normal";//普通会议、无共享
    String SC_IOS = "scIOS";//苹果共享
    String SC_PC = "scPC";//PC共享
    String SC_PHONE = "scPHONE";//手机共享
}
