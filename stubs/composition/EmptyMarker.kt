// Stands for the type of the Compose runtime's Composer.Empty under a readable rename.
package composition

class EmptyMarker internal constructor()
