package com.velvovik.mediation.core;

/**
 * Stand-in for the mediation core's R8-renamed ad agent (a_2) (the mediation core is an ad service): its network's id
 * and name, the loaded creative's id; destroy releases the network's ad, SDK-internal work that no call shows (empty).
 */
public class a_2 {
    public int sourceId;
    public String sourceName = "";
    public String creativeId;

    public void destroy() {
    }
}
