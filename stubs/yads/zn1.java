package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed zn1): a wg1 handler, as co1.a takes it. */
public interface zn1 extends wg1 {

}
