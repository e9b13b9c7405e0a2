package scope;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Compose foundation's text context-menu builder under its renamed name: the components added, in order. */
public final class ProxyService {
    public final List<Object> segments = new ArrayList<>();
}
