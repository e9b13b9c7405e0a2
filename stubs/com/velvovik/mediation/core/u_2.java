package com.velvovik.mediation.core;

/** Stand-in for the mediation core's R8-renamed ready-to-show agent (u_2). */
public class u_2 extends a_2 {
}
