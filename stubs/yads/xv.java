package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed xv); called members only. */
public class xv {
}
