// Stand-ins for R8-renamed names of Tink's primitive types (com.google.crypto.tink): the real
// DeterministicAead and Aead.
package app.cipher

typealias DeterministicCipher = com.google.crypto.tink.DeterministicAead

typealias AuthenticatedCipher = com.google.crypto.tink.Aead
