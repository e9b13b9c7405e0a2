package app.server

/** A server list as the server sheet shows it: all servers unlocked, or split into free and locked. */
interface ServerListState
