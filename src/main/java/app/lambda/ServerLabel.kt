package app.lambda

import zone.ServerNode

/** A server as the connect log lists it: id, domain and the protocol flags and URLs it has. */
fun ServerLabel(server: ServerNode): String =
    "${server.id.id}(${server.domain}, vless=${server.isVless}, ws=${server.isWs}, " +
        "velvet=${!server.velvetUrl.isNullOrBlank()}, wiski=${!server.wiskiUrl.isNullOrBlank()})"
