// Stand-in for an R8-renamed merged callback class: the owner and the kind of its body.
package me

class X_2(@JvmField val owner: Any?, @JvmField val kind: Int)
