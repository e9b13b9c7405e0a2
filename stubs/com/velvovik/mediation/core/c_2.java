package com.velvovik.mediation.core;

/** Stand-in for the mediation core's R8-renamed placeholder agent (c_2), which holds no ad. */
public class c_2 extends a_2 {
}
