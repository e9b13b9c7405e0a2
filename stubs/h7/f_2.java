package h7;

/** Stand-in for the R8-renamed media player ListenerSet.Event (h7.f_2): one event handed to a listener. */
public interface f_2 {
    void invoke(Object listener);
}
