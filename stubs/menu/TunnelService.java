package menu;

/** Stand-in for Compose foundation's text context-menu session under its renamed name: close() ends the open menu. */
public interface TunnelService {
    void close();
}
