package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed u21); called members only. */
public interface u21 {
    boolean a(int first, int second, int third, int fourth, int fifth);
}
