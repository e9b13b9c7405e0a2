package app.serverlist

/** What the server sheet asks its fragment to do (ActionHandler kind 5). */
enum class ServerListActions { Dismiss, Disconnect, Navigate }
