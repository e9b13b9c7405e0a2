package app.pairs;

/** Stand-in for a library's range bound (an R8-renamed class): ValuePair uses only equals, hashCode and toString. */
public abstract class Bound {}
