package com.velvovik.internal.bidding;

import com.velvovik.internal.mediation.f_2;

/** Stand-in for the mediation core's R8-renamed bidding unit (c_2), an ad unit that bids. */
public class c_2 extends f_2 {
}
