// Stand-in for Compose UI's DrawResult under its R8 name.
package A0

interface j_2
