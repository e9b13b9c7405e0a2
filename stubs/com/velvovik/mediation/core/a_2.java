package com.velvovik.mediation.core;

/** Stand-in for the mediation core's R8-renamed ad agent (a_2) (the mediation core is an ad service): its network's id and name. */
public class a_2 {
    public int sourceId;
    public String sourceName = "";
}
