// Stand-in for the Compose runtime's AtomicInt under a readable rename: the JVM's AtomicInteger it stands on.
package composables

typealias AtomicIntValue = java.util.concurrent.atomic.AtomicInteger
