// Stand-in for Compose UI's TraversableNode under its R8 name (the nodes an ancestor walk visits).
package V0

interface C0_2
