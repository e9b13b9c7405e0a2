// Stands for an R8-renamed Compose UI block run while reads are observed (a node coordinator's draw block callback).
package V0

typealias d0_2 = () -> Unit
