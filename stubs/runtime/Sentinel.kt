// Stands for the type of the Compose runtime's Composer.Empty under a readable rename.
package runtime

class Sentinel internal constructor()
