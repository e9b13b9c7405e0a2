package com.velvovik.internal.content;

/**
 * Stand-in for the CAS SDK's R8-renamed impression of an ad (c_2) (see
 * com/velvovik/sdk/screen/a_2.java): the source network [f], the revenue [j] per thousand
 * impressions in USD, and its precision [i]; and as DispatchTask.addAdEvent reads it: the format [b], the source id
 * [f].b, the cost [k], the label [h], handler [g], unit [l], creative [m] and placement [d].
 */
public final class c_2 implements com.velvovik.sdk.a_2 {
    public final Source f;
    public final double j;
    public final int i;
    public com.velvovik.sdk.b_2 b;
    public double k;
    public String h, g, l, m, d;

    public static final class Source {
        public final String c;
        public int b;

        public Source(String name) {
            this.c = name;
        }
    }

    public c_2(String network, double cpm, int precision) {
        this.f = new Source(network);
        this.j = cpm;
        this.i = precision;
    }
}
