package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed jl1); called members only. */
public class jl1 {
}
