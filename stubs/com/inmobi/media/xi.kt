// Stand-in for an R8-renamed InMobi internal: an element of an ads unit.
package com.inmobi.media

class xi
