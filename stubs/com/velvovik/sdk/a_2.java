package com.velvovik.sdk;

/** Stand-in for the CAS SDK's R8-renamed impression info (a_2) (see com/velvovik/sdk/screen/a_2.java). */
public interface a_2 {
}
