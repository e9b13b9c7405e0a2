// Stands for androidx.core's FontRequest under an R8 name: e_2(authority, package, query, certificates, ...) is the
// real FontRequest; the last two arguments are left at their defaults.
package T1

import androidx.core.provider.FontRequest

fun e_2(
    providerAuthority: String, providerPackage: String, query: String, certificates: List<List<ByteArray>>,
    e: Any?, f: Any?,
): FontRequest = FontRequest(providerAuthority, providerPackage, query, certificates)
