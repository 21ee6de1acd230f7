/*
 * Plain data holder pairing a turnSite string with a delay value, with a no-argument constructor
 * and setters for each field.
 */
package com.gartanix.delay;

public class IpDelay {
    private String turnSite;
    private int delay;

    public IpDelay() {
    }

    public IpDelay(String turnSite) {
        this.turnSite = turnSite;
        // A new entry's delay starts at -3 until setDelay overwrites it.
        this.delay = -3;
    }

    public String getTurnSite() {
        return turnSite;
    }

    public void setTurnSite(String turnSite) {
        this.turnSite = turnSite;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    @Override
    public String toString() {
        return "IpDelay{" +
                "turnSite='" + turnSite + '\'' +
                ", delay=" + delay +
                '}';
    }
}
