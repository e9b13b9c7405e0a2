// Stand-in for an R8-renamed name of Tink's AES-SIV key proto (com.google.crypto.tink.proto.AesSivKey).
package app.keyproto

typealias SivKey = com.google.crypto.tink.proto.AesSivKey
