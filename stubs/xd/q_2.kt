// Stand-in for an R8-renamed name of kotlin.Lazy, seen from Java code: the real Lazy.
package xd

interface q_2<T> : Lazy<T>
