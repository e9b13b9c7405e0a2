// Stand-in for an R8-renamed Compose foundation-layout scope (a RowScope / BoxScope receiver).
package K

interface u_2
