// Stand-in for Kotlin's IntRange under its R8 name, built from first, last and step.
package Rd

/**
 * Takes any step, unlike Kotlin's IntRange, whose step is always 1.
 */
class h_2(first: Int, last: Int, step: Int) : f_2(first, last, step)
