/*
 * Declares an empty VideoInfo class with no fields or methods.
 */
package com.gartanix.xmpp.entity;

public class VideoInfo {
}
