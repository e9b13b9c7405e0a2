package v;

/** Stand-in for an R8-renamed one-argument function interface (a_2) of the shipped libraries. */
public interface a_2 {
    Object apply(Object value);
}
